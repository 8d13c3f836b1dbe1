package com.demandware.beehive.core.capi.request;

import com.demandware.beehive.core.capi.localization.LocaleInformation;

/**
 * Stand-in for the host's request: its locale and its session.
 */
public class Request {
	private final LocaleInformation locale;
	private final Session session;

	public Request(LocaleInformation locale, Session session) {
		this.locale = locale;
		this.session = session;
	}

	public LocaleInformation getLocale() {
		return locale;
	}

	public Session getSession() {
		return session;
	}
}
