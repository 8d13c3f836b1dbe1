package com.demandware.beehive.core.capi.domain;

/**
 * Stand-in for the host's domain: a site or a repository, known by its name.
 */
public class Domain {
	private final String domainName;

	public Domain(String domainName) {
		this.domainName = domainName;
	}

	public String getDomainName() {
		return domainName;
	}
}
