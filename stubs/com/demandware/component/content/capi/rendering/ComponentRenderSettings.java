package com.demandware.component.content.capi.rendering;

/**
 * Stand-in for the host's settings of a component's tag.
 */
public class ComponentRenderSettings extends RenderSettings {
}
