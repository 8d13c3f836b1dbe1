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
 * Script API class holding HTML attributes for a component tag.
 */
public class ComponentRenderSettings extends Adapter2<com.demandware.component.content.capi.rendering.ComponentRenderSettings, ComponentRenderSettings.Factory> {
	
	/**
     * Default adapter factory that allows creating adapter objects from its core objects.
     */
    public static class Factory extends SimpleAdapterFactory<ComponentRenderSettings, com.demandware.component.content.capi.rendering.ComponentRenderSettings> {
    	
    	@Autowired
    	private dw.util.Map.Factory mapFactory;
    	
    	@Autowired
    	private ScriptActivityContextProvider scriptActivityContextProvider;

        /**
         * Creates a new adapter for the specified core object and returns it.
         *
         * @param core Object for which an adapter is to be created.
         * @return Adapter for the specified core object, or null if it couldn't be created.
         */
        @Override
        protected ComponentRenderSettings ctor(com.demandware.component.content.capi.rendering.ComponentRenderSettings core) {
            // Every adapter built here shares this factory, which supplies the map factory and
            // mirror helper that the adapter uses.
            return new ComponentRenderSettings(this, core);
        }
        
        public dw.util.Map.Factory getMapFactory() {
        	return this.mapFactory;
        }

		/**
		 * The helper is looked up from the current script activity on each call, so it comes from
		 * the engine of the script that is running now.
		 */
		public JSMirrorUtilImpl getJSMirrorUtil() {
			return scriptActivityContextProvider.get().getScriptEngine()
					.getJSMirrorUtil();
		}
    }
    
    /**
     * Creates a new adapter for the specified core object.
     */
    private ComponentRenderSettings(Factory adapterFactory, com.demandware.component.content.capi.rendering.ComponentRenderSettings componentRenderSetting) {
        super(adapterFactory, componentRenderSetting);
    }
    
    /**
     * Builds settings over a new, empty core object with no adapter factory, unlike instances
     * obtained through Factory.
     */
    public ComponentRenderSettings() {
    	super(null, new com.demandware.component.content.capi.rendering.ComponentRenderSettings());
    }
    
    public String getTagName() {
		return this.impl.getTagName();
	}
    
	/**
	 * Returns this so script calls can be chained.
	 */
	public ComponentRenderSettings setTagName(String tagName) {
		this.impl.setTagName(tagName);
		return this;
	}
	
    public Object getAttributes() {
		// The core attribute map reaches scripts wrapped as a dw.util.Map.
		return __factory().getMapFactory().wrap(__impl().getAttributes());
	}
	
	/**
	 * attributes must not be null. The core receives a new map built here, never the script object
	 * itself. Returns this so calls can be chained.
	 */
	public ComponentRenderSettings setAttributes(JSObject attributes) {		
		Map<String, JSMirror> attributeMap = attributes.getStringMap();
		Map<String, String> map = new HashMap<String, String>();
		// Loop over the given attributes and JS-serialize them; null values are skipped.

		for (Map.Entry<String, JSMirror> attribute : attributeMap.entrySet()) {
			String value = null;
			String key = attribute.getKey();
			if (attribute.getValue() != null) {
				value = attribute.getValue().toJavaScriptString();
			}
			// This also drops a mirror whose JavaScript string form is null, not only a missing
			// mirror.
			if (value != null) {
				map.put(key, value);
			}
		}

		this.impl.setAttributes(map);			
		return this;
		
	}
}
