package com.demandware.kernel.spring;

import javax.inject.Provider;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the host's bean reference: each get() looks the bean of its type up in the running
 * context, which the ContextHolder bean of the host's wiring hands in.
 */
public final class BeanRef<T> implements Provider<T> {
	private static ApplicationContext context;
	private final Class<T> type;

	private BeanRef(Class<T> type) {
		this.type = type;
	}

	public static <T> BeanRef<T> of(Class<T> type) {
		return new BeanRef<>(type);
	}

	@Override
	public T get() {
		return context.getBean(type);
	}

	public static class ContextHolder implements ApplicationContextAware {
		@Override
		public void setApplicationContext(ApplicationContext applicationContext) {
			context = applicationContext;
		}
	}
}
