package com.demandware.core.script.capi.adapter.scriptobject;

/**
 * Stand-in for the host's mirror of a script value.
 */
public class JSMirror {
	private final Object value;

	public JSMirror(Object value) {
		this.value = value;
	}

	/**
	 * The value in its script string form; null for a null value.
	 */
	public String toJavaScriptString() {
		return value == null ? null : String.valueOf(value);
	}
}
