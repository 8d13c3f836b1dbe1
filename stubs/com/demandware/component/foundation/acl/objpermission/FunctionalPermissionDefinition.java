package com.demandware.component.foundation.acl.objpermission;

import com.demandware.component.foundation.acl.ResourcePath;

/**
 * Stand-in for the host's functional permission: granted per site, on the site's resource path.
 */
public class FunctionalPermissionDefinition {
	private final String name;

	public FunctionalPermissionDefinition(String name) {
		this.name = name;
	}

	public ResourcePath getResourcePath(String siteID) {
		return new ResourcePath("/sites/" + siteID);
	}

	public String getPermission() {
		return name;
	}
}
