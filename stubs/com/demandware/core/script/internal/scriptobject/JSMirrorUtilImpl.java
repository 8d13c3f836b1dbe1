package com.demandware.core.script.internal.scriptobject;

/**
 * Stand-in for the host script engine's mirror helper; the adapters only hand it on.
 */
public class JSMirrorUtilImpl {
}
