package com.demandware.component.content.capi.rendering;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's base of render settings: a tag name and its attributes.
 */
public abstract class RenderSettings {
	private String tagName;
	private Map<String, String> attributes = new HashMap<>();

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}
}
