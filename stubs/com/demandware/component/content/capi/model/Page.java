package com.demandware.component.content.capi.model;

import com.demandware.component.content.schema.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's page model: what the host sets on a page.
 */
public class Page extends StructuredContent {
	private String name;
	private String description;
	private String seoTitle;
	private String seoDescription;
	private String seoKeywords;
	private boolean online;
	private boolean visible;
	private final List<String> visibilityDefinition = new ArrayList<>();

	public Page(String id, PageType type) {
		super(id, type);
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getSEOTitle() { return seoTitle; }
	public void setSEOTitle(String seoTitle) { this.seoTitle = seoTitle; }
	public String getSEODescription() { return seoDescription; }
	public void setSEODescription(String seoDescription) { this.seoDescription = seoDescription; }
	public String getSEOKeywords() { return seoKeywords; }
	public void setSEOKeywords(String seoKeywords) { this.seoKeywords = seoKeywords; }
	public boolean isOnline() { return online; }
	public void setOnline(boolean online) { this.online = online; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }

	/**
	 * The visibility rules; the host adds to this list.
	 */
	public List<String> getVisibilityDefinition() { return visibilityDefinition; }
}
