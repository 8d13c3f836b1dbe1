package dw.experience;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Script API class for the resources of a custom editor.
 */
public class CustomEditorResources extends Adapter2<com.demandware.component.content.capi.editor.CustomEditorResources, CustomEditorResources.Factory> {

	/**
	 * Default adapter factory that allows creating adapter objects from its core objects.
	 */
	public static class Factory extends SimpleAdapterFactory<CustomEditorResources, com.demandware.component.content.capi.editor.CustomEditorResources> {
		@Override
		protected CustomEditorResources ctor(com.demandware.component.content.capi.editor.CustomEditorResources core) {
			return new CustomEditorResources(this, core);
		}
	}

	private CustomEditorResources(Factory adapterFactory, com.demandware.component.content.capi.editor.CustomEditorResources core) {
		super(adapterFactory, core);
	}
}
