package com.demandware.beehive.core.capi.mail;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's mail service: it sends nothing, but keeps each mail handed to it in an
 * outbox that the host can read.
 */
public class MailProvider {
	private final List<SendEMail> outbox = new ArrayList<>();

	public void queue(SendEMail mail) {
		outbox.add(mail);
	}

	public List<SendEMail> getOutbox() {
		return outbox;
	}
}
