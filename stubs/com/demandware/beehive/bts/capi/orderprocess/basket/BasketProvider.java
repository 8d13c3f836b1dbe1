package com.demandware.beehive.bts.capi.orderprocess.basket;

import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.component.foundation.customer.Customer;

/**
 * Stand-in for the host's basket look-up.
 */
public interface BasketProvider {
	Basket getBasket(Domain domain, String id);

	Basket getStoredBasket(Customer customer, Domain domain);

	Basket getBasket(Customer customer, Domain domain, CustomerBasketAccess access);

	Basket createBasket(Customer customer, Domain domain);
}
