package com.demandware.component.content.capi.model;

import com.demandware.component.content.schema.StructuredContentType;

/**
 * Stand-in for the host's base of pages and components: an ID and a type.
 */
public abstract class StructuredContent {
	private final String id;
	private final StructuredContentType type;

	protected StructuredContent(String id, StructuredContentType type) {
		this.id = id;
		this.type = type;
	}

	public String getID() {
		return id;
	}

	public StructuredContentType getType() {
		return type;
	}
}
