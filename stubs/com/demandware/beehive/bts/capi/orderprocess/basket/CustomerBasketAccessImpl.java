package com.demandware.beehive.bts.capi.orderprocess.basket;

/**
 * Stand-in for the host's default way of reaching a customer's basket.
 */
public class CustomerBasketAccessImpl implements CustomerBasketAccess {
}
