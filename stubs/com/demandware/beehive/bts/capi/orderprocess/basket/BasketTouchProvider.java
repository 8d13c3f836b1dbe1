package com.demandware.beehive.bts.capi.orderprocess.basket;

import com.demandware.beehive.bts.internal.orderprocess.basket.BasketPOFactory;
import com.demandware.beehive.core.capi.currency.CurrencyMgr;
import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.component.foundation.customer.Customer;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the host's basket look-up over the basket store. A customer's basket is the newest
 * open one in the domain that no agent made; only a registered customer has a stored basket.
 */
public class BasketTouchProvider implements BasketProvider {
	@Autowired
	private BasketPOFactory basketPOFactory;
	@Autowired
	private CurrencyMgr currencyMgr;

	@Override
	public Basket getBasket(Domain domain, String id) {
		return basketPOFactory.getBasket(domain, id);
	}

	@Override
	public Basket getStoredBasket(Customer customer, Domain domain) {
		return customer.isAnonymous() ? null : getBasket(customer, domain, new CustomerBasketAccessImpl());
	}

	@Override
	public Basket getBasket(Customer customer, Domain domain, CustomerBasketAccess access) {
		return basketPOFactory.getSortedBaskets(customer.getUUID(), BasketPOFactory.predicateOpenBaskets
				.and(BasketPOFactory.predicateAgentBaskets.negate())
				.and(basket -> basket.getDomain() == domain))
				.stream().findFirst().orElse(null);
	}

	@Override
	public Basket createBasket(Customer customer, Domain domain) {
		return basketPOFactory.create(customer, domain, currencyMgr.getSiteCurrency(domain).getMnemonic());
	}
}
