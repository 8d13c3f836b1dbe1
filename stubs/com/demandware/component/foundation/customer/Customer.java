package com.demandware.component.foundation.customer;

/**
 * Stand-in for the host's customer: a UUID, and whether it is a guest or a logged-in registered
 * customer.
 */
public class Customer {
	private final String uuid;
	private final boolean anonymous;
	private final boolean authenticated;

	public Customer(String uuid, boolean anonymous, boolean authenticated) {
		this.uuid = uuid;
		this.anonymous = anonymous;
		this.authenticated = authenticated;
	}

	public String getUUID() { return uuid; }
	public boolean isAnonymous() { return anonymous; }
	public boolean isAuthenticated() { return authenticated; }
}
