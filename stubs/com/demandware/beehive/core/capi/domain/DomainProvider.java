package com.demandware.beehive.core.capi.domain;

import com.demandware.beehive.core.capi.request.SessionMgr;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the host's current domains: the site domain is the current session's, baskets are
 * kept in it, and the site ID is its name without "Sites-" and "-Site".
 */
public class DomainProvider {
	@Autowired
	private SessionMgr sessionMgr;

	public Domain getSiteDomain() {
		return sessionMgr.getCurrentSession().getDomain();
	}

	public Domain getBasketDomain() {
		return getSiteDomain();
	}

	public String getSiteID() {
		return StringUtils.removeEnd(StringUtils.removeStart(getSiteDomain().getDomainName(), "Sites-"), "-Site");
	}
}
