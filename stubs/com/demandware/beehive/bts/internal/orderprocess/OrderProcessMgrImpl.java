package com.demandware.beehive.bts.internal.orderprocess;

import com.demandware.beehive.bts.capi.orderprocess.basket.Basket;
import com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.demandware.beehive.bts.internal.orderprocess.basket.BasketPOFactory;
import com.demandware.beehive.core.capi.common.Status;
import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.beehive.core.capi.domain.DomainProvider;
import com.demandware.component.foundation.customer.Customer;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the host's order process: makes and invalidates baskets in the basket store.
 */
public class OrderProcessMgrImpl {
	@Autowired
	private BasketPOFactory basketPOFactory;
	@Autowired
	private DomainProvider domainProvider;

	public Status validateCreateBasketForOrderEdit(Order order) {
		if (!order.isEditable()) {
			return new Status(true, "ORDER_NOT_EDITABLE", "order " + order.getOrderNo() + " may not be edited");
		}
		return new Status(false, "OK", null);
	}

	public Basket createBasketForOrderEdit(Order order) {
		return createBasket(order.getCustomer(), domainProvider.getBasketDomain(), order.getCurrencyCode());
	}

	public Basket createBasket(Customer customer, Domain domain, String currencyCode) {
		return basketPOFactory.create(customer, domain, currencyCode);
	}

	public void invalidateBasket(Basket basket) {
		basket.setStatus(Basket.INVALIDATED);
	}
}
