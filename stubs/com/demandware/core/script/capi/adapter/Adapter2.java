package com.demandware.core.script.capi.adapter;

import com.demandware.kernel.spring.BeanRef;

import org.springframework.core.ResolvableType;

/**
 * Stand-in for the host's script adapter base: a script object over a core object and the factory
 * that made it. An adapter built without a factory gets the factory bean of its type from the
 * running context when the factory is first asked for.
 */
public abstract class Adapter2<I, F> {
	protected final I impl;
	protected F factory;

	protected Adapter2(F factory, I impl) {
		this.factory = factory;
		this.impl = impl;
	}

	public I __impl() {
		return impl;
	}

	@SuppressWarnings("unchecked")
	public F __factory() {
		if (factory == null) {
			factory = (F) BeanRef.of(ResolvableType.forClass(Adapter2.class, getClass()).resolveGeneric(1)).get();
		}
		return factory;
	}
}
