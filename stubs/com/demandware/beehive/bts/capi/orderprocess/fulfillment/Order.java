package com.demandware.beehive.bts.capi.orderprocess.fulfillment;

import com.demandware.component.foundation.customer.Customer;

/**
 * Stand-in for the host's order: its number, customer, currency and whether it may be edited.
 */
public class Order {
	private final String orderNo;
	private final Customer customer;
	private final String currencyCode;
	private final boolean editable;

	public Order(String orderNo, Customer customer, String currencyCode, boolean editable) {
		this.orderNo = orderNo;
		this.customer = customer;
		this.currencyCode = currencyCode;
		this.editable = editable;
	}

	public String getOrderNo() { return orderNo; }
	public Customer getCustomer() { return customer; }
	public String getCurrencyCode() { return currencyCode; }
	public boolean isEditable() { return editable; }
}
