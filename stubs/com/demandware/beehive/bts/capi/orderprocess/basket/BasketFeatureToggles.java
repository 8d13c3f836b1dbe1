package com.demandware.beehive.bts.capi.orderprocess.basket;

/**
 * Stand-in for the host's basket settings: the agent basket limit, and whether the script API
 * signals it with a quota exception.
 */
public class BasketFeatureToggles {
	private int agentBasketsLimit = 4;
	private boolean agentBasketsLimitScriptAPIThrowsQEE;

	public int getAgentBasketsLimit() { return agentBasketsLimit; }
	public void setAgentBasketsLimit(int agentBasketsLimit) { this.agentBasketsLimit = agentBasketsLimit; }
	public boolean isAgentBasketsLimit_ScriptAPIThrowsQEE() { return agentBasketsLimitScriptAPIThrowsQEE; }
	public void setAgentBasketsLimit_ScriptAPIThrowsQEE(boolean throwsQEE) { this.agentBasketsLimitScriptAPIThrowsQEE = throwsQEE; }
}
