package com.demandware.component.foundation.acl.objpermission;

/**
 * Stand-in for the host's registry of functional permissions.
 */
public class PermissionRegistry {
	public FunctionalPermissionDefinition getFunctionalPermissionDefinition(String name) {
		return new FunctionalPermissionDefinition(name);
	}
}
