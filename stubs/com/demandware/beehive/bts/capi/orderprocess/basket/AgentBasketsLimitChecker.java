package com.demandware.beehive.bts.capi.orderprocess.basket;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the host's check of a customer's open agent baskets against the limit.
 */
public class AgentBasketsLimitChecker {
	@Autowired
	private BasketFeatureToggles basketFeatureToggles;

	public boolean exceedsAgentBasketsLimit(int count) {
		return count > basketFeatureToggles.getAgentBasketsLimit();
	}
}
