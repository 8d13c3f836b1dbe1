package com.demandware.component.content.capi.editor;

import java.util.Map;

/**
 * Stand-in for the host's custom editor: its configuration and its resources.
 */
public class CustomEditor {
	private final Map<String, Object> configuration;
	private final CustomEditorResources resources;

	public CustomEditor(Map<String, Object> configuration, CustomEditorResources resources) {
		this.configuration = configuration;
		this.resources = resources;
	}

	public Map<String, Object> getConfiguration() { return configuration; }
	public CustomEditorResources getResources() { return resources; }
}
