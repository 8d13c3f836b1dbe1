package com.demandware.component.content.capi.rendering;

import com.demandware.component.content.capi.model.Component;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's settings of a region's tag, with default settings for its components and
 * settings kept per component.
 */
public class RegionRenderSettings extends RenderSettings {
	private ComponentRenderSettings defaultComponentRenderSettings = new ComponentRenderSettings();
	private final Map<Component, ComponentRenderSettings> componentRenderSettings = new HashMap<>();

	public ComponentRenderSettings getDefaultComponentRenderSettings() {
		return defaultComponentRenderSettings;
	}

	public void setDefaultComponentRenderSettings(ComponentRenderSettings defaultComponentRenderSettings) {
		this.defaultComponentRenderSettings = defaultComponentRenderSettings;
	}

	public ComponentRenderSettings getComponentRenderSettings(Component component) {
		return componentRenderSettings.get(component);
	}

	public void setComponentRenderSettings(Component component, ComponentRenderSettings settings) {
		componentRenderSettings.put(component, settings);
	}
}
