package com.demandware.component.content.capi.rendering;

import com.demandware.component.content.capi.model.Component;

import java.util.Map;

/**
 * Stand-in for what the host hands a component script: the component, its render settings and the
 * content.
 */
public class ComponentScriptContext {
	private final Component component;
	private final ComponentRenderSettings componentRenderSettings;
	private final Map<String, Object> attributeDictionary;

	public ComponentScriptContext(Component component, ComponentRenderSettings componentRenderSettings, Map<String, Object> attributeDictionary) {
		this.component = component;
		this.componentRenderSettings = componentRenderSettings;
		this.attributeDictionary = attributeDictionary;
	}

	public Component getStructuredContent() { return component; }
	public ComponentRenderSettings getComponentRenderSettings() { return componentRenderSettings; }
	public Map<String, Object> getAttributeDictionary() { return attributeDictionary; }
}
