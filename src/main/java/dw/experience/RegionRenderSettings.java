/*
 * Wraps a core region render settings object for scripts and exposes the region's tag name, its
 * HTML attributes, default component render settings and per-component render settings. The nested
 * Factory receives its collaborators by injection and builds adapters through ctor. Adapter
 * methods reach the map and component-settings factories through __factory() to wrap the core
 * values they return. Every setter returns the adapter itself, so calls can be chained.
 */
package dw.experience;

import com.demandware.core.script.capi.ScriptActivityContextProvider;
import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;
import com.demandware.core.script.capi.adapter.scriptobject.JSMirror;
import com.demandware.core.script.capi.adapter.scriptobject.JSObject;
import com.demandware.core.script.internal.scriptobject.JSMirrorUtilImpl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script API class holding HTML attributes for a region tag.
 */
public class RegionRenderSettings 
	extends Adapter2<com.demandware.component.content.capi.rendering.RegionRenderSettings, 
					  RegionRenderSettings.Factory> {
		
		/**
		 * Default adapter factory that allows creating adapter objects from its
		 * core objects.
		 */
        public static class Factory extends SimpleAdapterFactory<RegionRenderSettings, com.demandware.component.content.capi.rendering.RegionRenderSettings> {
        	
        	/**
        	 * Wraps the core component render settings handed out by
        	 * getDefaultComponentRenderSettings and getComponentRenderSettings.
        	 */
        	@Autowired
        	private ComponentRenderSettings.Factory componentRenderSettingsFactory;
        	
              @Autowired
              private dw.util.Map.Factory mapFactory;
              
              @Autowired
              private ScriptActivityContextProvider scriptActivityContextProvider;
              
              public Factory() {
                  super();
              }
              
              /**
               * Creates a new adapter for the specified core object and returns it.
               * 
               * @param adaptee
               *            Object for which an adapter is to be created.
               * 
               * @return Adapter for the specified core object, or null if it couldn't be created.
               */
              @Override
              protected RegionRenderSettings ctor(com.demandware.component.content.capi.rendering.RegionRenderSettings adaptee) {
                  return new RegionRenderSettings(this, adaptee);
              }
              
              public ComponentRenderSettings.Factory getComponentRenderSettingsFactory() {
            	  return this.componentRenderSettingsFactory;
              }
              
              public dw.util.Map.Factory getMapFactory() {
            	  return this.mapFactory;
              }
              
              /**
               * Resolves the mirror utility from the current script activity context on every call
               * instead of caching it, so a script context must be active when this is called.
               */
              public JSMirrorUtilImpl getJSMirrorUtil() {
      			return scriptActivityContextProvider.get().getScriptEngine()
      					.getJSMirrorUtil();
              }
              
          }
        
        /**
         * Creates a new adapter for the specified core object.
         */
        private RegionRenderSettings(Factory adapterFactory,
        		com.demandware.component.content.capi.rendering.RegionRenderSettings adaptee) {
            super(adapterFactory, adaptee);
        }
       
        /**
         * Starts from a new core settings object and passes a null factory, unlike adapters built
         * through Factory.ctor.
         */
        public RegionRenderSettings() {
        	super(null, new com.demandware.component.content.capi.rendering.RegionRenderSettings());
        }
        
        public String getTagName() {
    		return this.impl.getTagName();
    	}
        
    	public RegionRenderSettings setTagName(String tagName) {
    		this.impl.setTagName(tagName);   		
    		return this;
    	}
    	
        /**
         * The core attribute map is wrapped as a script map and is not copied here.
         */
        public Object getAttributes() {
        	return __factory().getMapFactory().wrap(__impl().getAttributes());
    	}
    	
    	public RegionRenderSettings setAttributes(JSObject attributes) {
    		
    		// Each value mirror is turned into its JavaScript string form. For example, if "id"
    		// maps to a mirror and "x" maps to null, only "id" reaches the new map.
    		Map<String, JSMirror> attributeMap = attributes.getStringMap();
    		Map<String, String> map = new HashMap<String, String>();
			// Loop over the given attributes and JS-serialize them; null values are skipped.

			for (Map.Entry<String, JSMirror> attribute : attributeMap.entrySet()) {
				String value = null;
				String key = attribute.getKey();
				if (attribute.getValue() != null) {
					value = attribute.getValue().toJavaScriptString();
				}
				if (value != null) {
					map.put(key, value);
				}
			}

			// Passes the freshly built map to the core object, so these attributes are the
			// complete set given in this call.
			this.impl.setAttributes(map);			
			return this;
			
    	}
    	
        public ComponentRenderSettings getDefaultComponentRenderSettings() {
        	return __factory().getComponentRenderSettingsFactory().wrap(this.impl.getDefaultComponentRenderSettings());
        }
        
        public RegionRenderSettings setDefaultComponentRenderSettings(ComponentRenderSettings defaultComponentRenderSettings) {
        	// The argument must be non-null, because __impl() is called on it and a null argument
        	// throws NullPointerException.
        	this.impl.setDefaultComponentRenderSettings(defaultComponentRenderSettings.__impl());
    		return this;
        }
        
        public ComponentRenderSettings getComponentRenderSettings(Component component) {
        	// Settings are looked up by the component's core object, so the component passed here
        	// must wrap the same core object that was used with setComponentRenderSettings.
        	return __factory().getComponentRenderSettingsFactory().wrap(this.impl.getComponentRenderSettings(component.__impl()));
        	
        }
        
        public RegionRenderSettings setComponentRenderSettings(Component component, ComponentRenderSettings componentRenderSettings) {
        	// Stores the core settings under the component's core object. A null component or null
        	// settings throws NullPointerException.
        	this.impl.setComponentRenderSettings(component.__impl(), componentRenderSettings.__impl());
    		return this;
        }
}
