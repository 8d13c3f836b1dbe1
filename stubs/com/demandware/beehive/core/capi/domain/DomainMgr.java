package com.demandware.beehive.core.capi.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's domain registry: the domains that the host adds, by name.
 */
public class DomainMgr {
	private final Map<String, Domain> domains = new HashMap<>();

	public Domain addDomain(String name) {
		return domains.computeIfAbsent(name, Domain::new);
	}

	public Domain getDomainByName(String name) {
		return domains.get(name);
	}
}
