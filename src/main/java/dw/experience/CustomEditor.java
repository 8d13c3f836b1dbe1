package dw.experience;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script API class representing a custom editor configuration object.
 */
public class CustomEditor extends Adapter2<com.demandware.component.content.capi.editor.CustomEditor, CustomEditor.Factory> {
	
	/**
	 * Default adapter factory that allows creating adapter objects from its
	 * core objects.
	 */
	
	public static class Factory extends SimpleAdapterFactory<CustomEditor, com.demandware.component.content.capi.editor.CustomEditor> {
		
		/**
		 * These injected factories wrap the configuration map and the editor resources for
		 * scripts.
		 */
		@Autowired
		private dw.util.Map.Factory mapFactory;
		@Autowired
		private CustomEditorResources.Factory customEditorResourcesFactory;
		
		/**
         * Creates a new adapter for the specified core object and returns it.
         * 
         * @param core Object for which an adapter is to be created. 
         * @return Adapter for the specified core object, or null if it couldn't be created. 
         */
        
        @Override
		protected CustomEditor ctor(com.demandware.component.content.capi.editor.CustomEditor core) {
			return new CustomEditor(this, core);
		}

		public dw.util.Map.Factory getMapFactory() {
			return mapFactory;
		}

		public CustomEditorResources.Factory getCustomEditorResourcesFactory() {
			return customEditorResourcesFactory;
		}
	}

	/**
	 * Creates a new adapter for the specified core object.
	 */

	private CustomEditor(Factory adapterFactory,
			com.demandware.component.content.capi.editor.CustomEditor core) {
		super(adapterFactory, core);
	}
	
	public dw.util.Map getConfiguration() {
		// The factory is reached through __factory() to get at its map factory.
		return __factory().getMapFactory().wrap(this.impl.getConfiguration());
	}
	
	public CustomEditorResources getResources() {
		// Resources are returned as a CustomEditorResources adapter, not as the core object.
		return __factory().getCustomEditorResourcesFactory().wrap(this.impl.getResources());
	}

}
