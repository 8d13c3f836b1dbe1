package com.demandware.beehive.core.capi.request;

import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.beehive.core.capi.user.User;
import com.demandware.component.foundation.customer.Customer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's session: its site domain, customer, logged-in user, effective context and
 * dictionary.
 */
public class Session {
	private final Domain domain;
	private final Map<String, Object> dictionary = new HashMap<>();
	private EffectiveContext effectiveContext = new EffectiveContext();
	private Customer customer;
	private User user;

	public Session(Domain domain) {
		this.domain = domain;
	}

	public Domain getDomain() { return domain; }
	public Map<String, Object> getDictionary() { return dictionary; }
	public EffectiveContext getEffectiveContext() { return effectiveContext; }
	public void setEffectiveContext(EffectiveContext effectiveContext) { this.effectiveContext = effectiveContext; }
	public Customer getCustomer() { return customer; }
	public void setCustomer(Customer customer) { this.customer = customer; }
	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }

	public boolean isUserLoggedIn() {
		return user != null;
	}
}
