package com.demandware.beehive.bts.internal.orderprocess.basket;

import com.demandware.beehive.bts.capi.orderprocess.basket.Basket;
import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.component.foundation.customer.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the host's basket store, in memory; baskets are sorted newest first.
 */
public class BasketPOFactory {
	public static final Predicate<Basket> predicateOpenBaskets = basket -> basket.getStatus() == Basket.OPEN;
	public static final Predicate<Basket> predicateAgentBaskets = Basket::isAgentBasket;

	private final List<Basket> baskets = new ArrayList<>();

	public Basket create(Customer customer, Domain domain, String currencyCode) {
		Basket basket = new Basket(customer, domain, currencyCode);
		baskets.add(0, basket);
		return basket;
	}

	public Basket getBasket(Domain domain, String id) {
		return baskets.stream().filter(basket -> basket.getDomain() == domain && basket.getID().equals(id)).findFirst().orElse(null);
	}

	public List<Basket> getSortedBaskets(String customerUUID, Predicate<Basket> predicate) {
		return baskets.stream()
				.filter(basket -> basket.getCustomer() != null && basket.getCustomer().getUUID().equals(customerUUID))
				.filter(predicate)
				.collect(Collectors.toList());
	}
}
