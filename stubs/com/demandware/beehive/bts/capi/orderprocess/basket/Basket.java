package com.demandware.beehive.bts.capi.orderprocess.basket;

import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.component.foundation.customer.Customer;

import java.util.UUID;

/**
 * Stand-in for the host's basket: its ID, customer, domain, currency, status (0 is open) and
 * whether an agent made it.
 */
public class Basket {
	public static final int OPEN = 0;
	public static final int INVALIDATED = 1;

	private final String id = UUID.randomUUID().toString();
	private final Customer customer;
	private final Domain domain;
	private final String currencyCode;
	private int status = OPEN;
	private boolean agentBasket;

	public Basket(Customer customer, Domain domain, String currencyCode) {
		this.customer = customer;
		this.domain = domain;
		this.currencyCode = currencyCode;
	}

	public String getID() { return id; }
	public Customer getCustomer() { return customer; }
	public Domain getDomain() { return domain; }
	public String getCurrencyCode() { return currencyCode; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public boolean isAgentBasket() { return agentBasket; }
	public void setAgentBasket(boolean agentBasket) { this.agentBasket = agentBasket; }
}
