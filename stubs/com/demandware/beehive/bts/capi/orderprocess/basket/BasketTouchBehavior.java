package com.demandware.beehive.bts.capi.orderprocess.basket;

import com.demandware.beehive.core.capi.request.Session;

/**
 * Stand-in for the host's basket session behaviour: the session remembers its basket's ID.
 */
public class BasketTouchBehavior {
	public static final String BASKET_ID = "basketID";

	public void writeBasketIDToSessionDict(Basket basket, Session session) {
		session.getDictionary().put(BASKET_ID, basket.getID());
	}
}
