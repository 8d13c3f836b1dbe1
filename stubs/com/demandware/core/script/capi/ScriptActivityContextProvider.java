package com.demandware.core.script.capi;

import com.demandware.core.script.internal.scriptobject.JSMirrorUtilImpl;

/**
 * Stand-in for the host's provider of the running script activity: one activity, whose script
 * engine has one mirror helper.
 */
public class ScriptActivityContextProvider {
	private final Activity activity = new Activity();

	public Activity get() {
		return activity;
	}

	public static class Activity {
		private final Engine engine = new Engine();

		public Engine getScriptEngine() {
			return engine;
		}
	}

	public static class Engine {
		private final JSMirrorUtilImpl jsMirrorUtil = new JSMirrorUtilImpl();

		public JSMirrorUtilImpl getJSMirrorUtil() {
			return jsMirrorUtil;
		}
	}
}
