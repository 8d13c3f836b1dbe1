package com.demandware.component.content.capi;

import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.component.content.capi.model.Page;
import com.demandware.component.content.capi.rendering.ContentRenderEngine;
import com.demandware.component.content.capi.rendering.ContentRenderParameters;
import com.demandware.component.content.capi.type.ScriptableTypeMissingException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the host's page service: keeps the pages that the host puts in, per repository
 * domain, and renders them as plain markup.
 */
public class ExperienceMgr {
	private final Map<Domain, Map<String, Page>> pages = new HashMap<>();

	@Autowired
	private ContentRenderEngine contentRenderEngine;

	public void putPage(Domain repository, Page page) {
		pages.computeIfAbsent(repository, domain -> new HashMap<>()).put(page.getID(), page);
	}

	public Page getPage(String id, ContentContext context) {
		Page page = pages.getOrDefault(context.domain(), Map.of()).get(id);
		if (page != null && page.getType() == null) {
			throw new ScriptableTypeMissingException(id);
		}
		return page;
	}

	/**
	 * The page with this ID in any repository, its regions rendered inside; "" for none.
	 */
	public String renderPage(String id, ContentRenderParameters params) {
		Page page = pages.values().stream().map(repository -> repository.get(id)).filter(Objects::nonNull).findFirst().orElse(null);
		if (page == null) {
			return "";
		}
		StringBuilder markup = new StringBuilder("<div data-page=\"").append(id).append("\" data-params=\"").append(params.getCustom()).append("\">");
		page.getType().getRegionIDs().forEach(region -> markup.append(contentRenderEngine.renderRegion(page, region, null)));
		return markup.append("</div>").toString();
	}
}
