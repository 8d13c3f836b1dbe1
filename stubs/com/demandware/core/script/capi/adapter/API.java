package com.demandware.core.script.capi.adapter;

/**
 * Stand-in for the host's base of the static script API classes.
 */
public abstract class API {
}
