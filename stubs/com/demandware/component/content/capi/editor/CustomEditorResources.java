package com.demandware.component.content.capi.editor;

import java.util.List;

/**
 * Stand-in for the host's resources of a custom editor: the scripts and styles it loads.
 */
public record CustomEditorResources(List<String> scripts, List<String> styles) {
}
