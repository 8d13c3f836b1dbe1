package com.demandware.component.content.capi.rendering;

import com.demandware.component.content.capi.model.Page;

import java.util.Map;

/**
 * Stand-in for what the host hands a page script: the page, the render parameters and the content.
 */
public class PageScriptContext {
	private final Page page;
	private final ContentRenderParameters renderParameters;
	private final Map<String, Object> attributeDictionary;

	public PageScriptContext(Page page, ContentRenderParameters renderParameters, Map<String, Object> attributeDictionary) {
		this.page = page;
		this.renderParameters = renderParameters;
		this.attributeDictionary = attributeDictionary;
	}

	public Page getStructuredContent() { return page; }
	public ContentRenderParameters getRenderParameters() { return renderParameters; }
	public Map<String, Object> getAttributeDictionary() { return attributeDictionary; }
}
