package com.demandware.beehive.core.capi.request;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the host's session registry: the session of the current request.
 */
public class SessionMgr {
	@Autowired
	private RequestMgr requestMgr;

	public Session getCurrentSession() {
		Request request = requestMgr.getRequest();
		return request == null ? null : request.getSession();
	}

	public EffectiveContext getCurrentEffectiveContext() {
		Session session = getCurrentSession();
		return session == null ? null : session.getEffectiveContext();
	}
}
