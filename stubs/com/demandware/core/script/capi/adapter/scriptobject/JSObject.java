package com.demandware.core.script.capi.adapter.scriptobject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a script object as the host's script engine hands it to Java: its properties, each
 * value as a mirror.
 */
public class JSObject {
	private final Map<String, JSMirror> properties = new LinkedHashMap<>();

	public JSObject put(String key, Object value) {
		properties.put(key, new JSMirror(value));
		return this;
	}

	public Map<String, JSMirror> getStringMap() {
		return properties;
	}
}
