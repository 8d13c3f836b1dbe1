package com.demandware.component.content.capi.rendering;

import com.demandware.component.content.capi.model.StructuredContent;

import java.util.TreeMap;

/**
 * Stand-in for the host's renderer: a region as one plain tag that names the content and the region
 * and carries the settings' tag name and attributes ("div" and none without settings).
 */
public class ContentRenderEngine {
	public String renderRegion(StructuredContent content, String regionID, RegionRenderSettings settings) {
		String tagName = settings == null || settings.getTagName() == null ? "div" : settings.getTagName();
		StringBuilder markup = new StringBuilder("<").append(tagName)
				.append(" data-content=\"").append(content.getID())
				.append("\" data-region=\"").append(regionID).append('"');
		if (settings != null) {
			new TreeMap<>(settings.getAttributes()).forEach((name, value) -> markup.append(' ').append(name).append("=\"").append(value).append('"'));
		}
		return markup.append("></").append(tagName).append('>').toString();
	}
}
