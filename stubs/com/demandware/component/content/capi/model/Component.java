package com.demandware.component.content.capi.model;

import com.demandware.component.content.schema.StructuredContentType;

/**
 * Stand-in for the host's component model.
 */
public class Component extends StructuredContent {
	public Component(String id, StructuredContentType type) {
		super(id, type);
	}
}
