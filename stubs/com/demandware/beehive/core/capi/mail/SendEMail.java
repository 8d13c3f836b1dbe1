package com.demandware.beehive.core.capi.mail;

import com.demandware.beehive.core.capi.common.Status;
import com.demandware.beehive.core.capi.domain.MimeEncodedText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's mail: sender, recipients, subject and content. send() hands it to the
 * mail provider, or gives an error status without a sender or any recipient.
 */
public class SendEMail {
	private final MailProvider mailProvider;
	private String from;
	private List<String> to = new ArrayList<>();
	private List<String> cc = new ArrayList<>();
	private List<String> bcc = new ArrayList<>();
	private String subject;
	private MimeEncodedText content;

	public SendEMail(MailProvider mailProvider) {
		this.mailProvider = mailProvider;
	}

	public String getFrom() { return from; }
	public void setFrom(String from) { this.from = from; }
	public List<String> getTo() { return to; }
	public void setTo(List<String> to) { this.to = new ArrayList<>(to); }
	public void addTo(String address) { to.add(address); }
	public List<String> getCc() { return cc; }
	public void setCc(List<String> cc) { this.cc = new ArrayList<>(cc); }
	public void addCc(String address) { cc.add(address); }
	public List<String> getBcc() { return bcc; }
	public void setBcc(List<String> bcc) { this.bcc = new ArrayList<>(bcc); }
	public void addBcc(String address) { bcc.add(address); }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public MimeEncodedText getContent() { return content; }
	public void setContent(MimeEncodedText content) { this.content = content; }

	public void setContent(String text) {
		setContent(text, "text/plain", "UTF-8");
	}

	public void setContent(String text, String mimeType, String encoding) {
		setContent(new MimeEncodedText(text, mimeType, encoding));
	}

	public Status send() {
		if (from == null) {
			return new Status(true, "NO_SENDER", "mail has no sender");
		}
		if (to.isEmpty() && cc.isEmpty() && bcc.isEmpty()) {
			return new Status(true, "NO_RECIPIENT", "mail has no recipient");
		}
		mailProvider.queue(this);
		return new Status(false, "OK", "mail queued");
	}
}
