package com.demandware.component.content.capi.type;

/**
 * Stand-in for the host's exception for content whose type is missing.
 */
public class ScriptableTypeMissingException extends RuntimeException {
	public ScriptableTypeMissingException(String contentID) {
		super("type missing for " + contentID);
	}
}
