package com.demandware.component.foundation.acl;

import com.demandware.beehive.core.capi.user.User;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the host's access control: a user holds a permission on a resource path only where
 * the host granted it.
 */
public class AccessControlMgr {
	private final Set<List<Object>> grants = new HashSet<>();

	public void grant(User user, ResourcePath resourcePath, String permission) {
		grants.add(List.of(user, resourcePath, permission));
	}

	public boolean authorize(User user, ResourcePath resourcePath, String permission) {
		return grants.contains(List.of(user, resourcePath, permission));
	}
}
