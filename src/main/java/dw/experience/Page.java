package dw.experience;

import com.demandware.component.content.schema.PageType;
import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Type safe wrapper for experience pages.
 */
public class Page
extends Adapter2<com.demandware.component.content.capi.model.Page, Page.Factory> {

	/**
	 * Default adapter factory that allows creating adapter objects from its core objects.
	 */
	public static class Factory extends SimpleAdapterFactory<Page, com.demandware.component.content.capi.model.Page> {

		/**
		 * getRegion uses this factory to build region adapters on demand.
		 */
		@Autowired 
		private Region.Factory regionFactory;

		/**
		 * Creates a new adapter for the specified core object and returns it.
		 * 
		 * @param core
		 *            Object for which an adapter is to be created.
		 * 
		 * @return Adapter for the specified core object, or null if it couldn't be created.
		 */
		@Override
		protected Page ctor(com.demandware.component.content.capi.model.Page core) {
			return new Page(this, core);
		}

		public Region.Factory getRegionFactory() {
			return this.regionFactory;
		}
	}

	/**
	 * Creates a new adapter for the specified core object.
	 */
	private Page(Factory adapterFactory,
			com.demandware.component.content.capi.model.Page core) {
		super(adapterFactory, core);
	}

	/**
	 * Returns null when the page type has no region definition with this ID. Otherwise a region
	 * from the region factory gets this ID and this page as its parent.
	 */
	public Region getRegion(String id) {

		Region region = null;

		if (
				((PageType) this.impl.getType()).getRegionDefinition(id) != null
				) {
			region = __factory().getRegionFactory().create();
			region.setID(id);
			region.setParent(this);

		}
		return region;
	}

	public String getID() {
		return this.impl.getID();
	}


	public String getTypeID() {
		// This returns the ID of the page type, not the ID of the page.
		return ((PageType) this.impl.getType()).getID();
	}

	public String getName() {
		return this.impl.getName();		
	}
	
	public String getDescription() {
		return this.impl.getDescription();
	}
	
	/**
	 * The page title, description and keywords come from the SEO fields of the core page.
	 */
	public String getPageTitle() {
		return this.impl.getSEOTitle();
	}

	public String getPageDescription() {
		return this.impl.getSEODescription();
	}

	public String getPageKeywords() {
		return this.impl.getSEOKeywords();
	}
	
	/**
	 * Returns true if the page is online and visible. Otherwise false.
	 * 
	 * @return true if the page is online and visible. Otherwise false.
	 */
	public boolean isVisible() {       
        // The page must be both online and visible. Visibility rules are not evaluated here.
        return this.impl.isOnline() && this.impl.isVisible();
    }

    /**
     * Returns true, if the page has visibility rules defined,
     * i.e. even if isOnline() and isVisible() return
     * true, visibility may also be affected by a visibility 
     * rule.
     * 
     * @return true, if any visibility rule is defined on the page. Otherwise false.
     */
    public boolean hasVisibilityRules() {
        return !this.impl.getVisibilityDefinition().isEmpty();
    }
}
