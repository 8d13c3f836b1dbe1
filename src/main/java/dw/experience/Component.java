package dw.experience;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Type safe wrapper for experience components.
 */
public class Component extends Adapter2<com.demandware.component.content.capi.model.Component, Component.Factory> {

	/**
	 * Default adapter factory that allows creating adapter objects from its core objects.
	 */
	public static class Factory extends SimpleAdapterFactory<Component, com.demandware.component.content.capi.model.Component> {

		@Autowired
		private Region.Factory regionFactory;

		@Override
		protected Component ctor(com.demandware.component.content.capi.model.Component core) {
			return new Component(this, core);
		}

		public Region.Factory getRegionFactory() {
			return this.regionFactory;
		}
	}

	private Component(Factory adapterFactory, com.demandware.component.content.capi.model.Component core) {
		super(adapterFactory, core);
	}

	/**
	 * Returns null when the component type has no region definition with this ID. Otherwise a
	 * region from the region factory gets this ID and this component as its parent.
	 */
	public Region getRegion(String id) {
		if (this.impl.getType().getRegionDefinition(id) == null) {
			return null;
		}
		Region region = __factory().getRegionFactory().create();
		region.setID(id);
		region.setParent(this);
		return region;
	}
}
