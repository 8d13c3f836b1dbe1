package com.demandware.beehive.bts.capi.orderprocess.basket;

/**
 * Stand-in for the host's way of reaching a customer's basket.
 */
public interface CustomerBasketAccess {
}
