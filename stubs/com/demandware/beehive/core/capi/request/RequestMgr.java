package com.demandware.beehive.core.capi.request;

/**
 * Stand-in for the host's request registry: the request that the host is serving now.
 */
public class RequestMgr {
	private Request request;

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}
}
