package com.demandware.component.content.schema;

/**
 * Stand-in for the host's page type.
 */
public class PageType extends StructuredContentType {
	public PageType(String id, String... regionIDs) {
		super(id, regionIDs);
	}
}
