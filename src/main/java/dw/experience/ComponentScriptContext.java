package dw.experience;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script API class holding the contextual objects for a component script.
 */
public class ComponentScriptContext extends Adapter2<com.demandware.component.content.capi.rendering.ComponentScriptContext, ComponentScriptContext.Factory> {

	/**
	 * Default adapter factory that allows creating adapter objects from its
	 * core objects.
	 */
	public static class Factory extends
			SimpleAdapterFactory<ComponentScriptContext, com.demandware.component.content.capi.rendering.ComponentScriptContext> {

		/**
		 * These injected factories wrap the core objects that this context hands out to scripts.
		 */
		@Autowired
		private dw.util.Map.Factory mapFactory;
		@Autowired
		private Component.Factory componentFactory;
		@Autowired
		private ComponentRenderSettings.Factory componentRenderSettingsFactory;
		
		/**
		 * Creates a new adapter for the specified core object and returns it.
		 *
		 * @param core
		 *            Object for which an adapter is to be created.
		 * @return Adapter for the specified core object, or null if it couldn't
		 *         be created.
		 */
		@Override
		protected ComponentScriptContext ctor(com.demandware.component.content.capi.rendering.ComponentScriptContext core) {
			return new ComponentScriptContext(this, core);
		}
		
        public dw.util.Map.Factory getMapFactory() {
        	return this.mapFactory;
        }
        
        public Component.Factory getComponentFactory() {
        	return this.componentFactory;
        }
        
        public ComponentRenderSettings.Factory getComponentRenderSettingsFactory() {
        	return this.componentRenderSettingsFactory;
        }
	}

	/**
	 * Creates a new adapter for the specified core object.
	 */
	private ComponentScriptContext(Factory adapterFactory,
			com.demandware.component.content.capi.rendering.ComponentScriptContext componentScriptContext) {
		super(adapterFactory, componentScriptContext);
	}

	public Component getComponent() {
		// The context's structured content is exposed as a Component adapter.
		return this.factory.getComponentFactory().wrap(this.impl.getStructuredContent());
	}
	public ComponentRenderSettings getComponentRenderSettings() {
		// Changes made through the returned adapter act on the core settings object held by this
		// context.
		return this.factory.getComponentRenderSettingsFactory().wrap(this.impl.getComponentRenderSettings());
	
	}
	public dw.util.Map getContent() {
		// Scripts see the core attribute dictionary under the name content, wrapped as a
		// dw.util.Map.
		return this.factory.getMapFactory().wrap(this.impl.getAttributeDictionary());
	}
}
