package com.demandware.component.foundation.acl;

/**
 * Stand-in for the host's path of a protected resource.
 */
public record ResourcePath(String path) {
}
