package com.demandware.component.content.capi.rendering;

/**
 * Stand-in for the host's render parameters; only the custom string is kept.
 */
public class ContentRenderParameters {
	private String custom;

	public String getCustom() {
		return custom;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}
}
