package com.demandware.core.script.capi.adapter;

/**
 * Stand-in for the host's adapter factory base: wraps a core object in a new adapter.
 */
public abstract class SimpleAdapterFactory<A, I> {
	protected abstract A ctor(I core);

	public A wrap(I core) {
		return core == null ? null : ctor(core);
	}
}
