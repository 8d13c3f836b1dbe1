package dw.experience;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script API class holding the contextual objects for a page script.
 */
public class PageScriptContext 
	extends Adapter2<com.demandware.component.content.capi.rendering.PageScriptContext, 
					  PageScriptContext.Factory> {
        /**
         * Default adapter factory that allows creating adapter objects from its
         * core objects.
         */
        public static class Factory extends SimpleAdapterFactory<PageScriptContext, com.demandware.component.content.capi.rendering.PageScriptContext> {
        	
              /**
               * These injected factories wrap the page and the content map that this context
               * exposes.
               */
              @Autowired
              private dw.util.Map.Factory mapFactory;
              
              @Autowired
              private Page.Factory pageFactory;
              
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
              protected PageScriptContext ctor(com.demandware.component.content.capi.rendering.PageScriptContext adaptee) {
                  return new PageScriptContext(this, adaptee);
              }
              
              public dw.util.Map.Factory getMapFactory() {
            	  return this.mapFactory;
              }
              
              public Page.Factory getPageFactory() {
            	  return this.pageFactory;
              }
          }
        
        /**
         * Creates a new adapter for the specified core object.
         */
        private PageScriptContext(Factory adapterFactory,
        		com.demandware.component.content.capi.rendering.PageScriptContext adaptee) {
            super(adapterFactory, adaptee);
        }

        public Page getPage() {
        	// The context's structured content is exposed as a Page adapter.
        	return this.factory.getPageFactory().wrap(this.impl.getStructuredContent());
        }
        public String getRenderParameters() {
        	// Only the custom part of the render parameters reaches scripts. Other render
        	// parameters are not exposed here.
        	return this.impl.getRenderParameters().getCustom();
        }
        public dw.util.Map getContent() {
        	// Scripts see the core attribute dictionary under the name content, wrapped as a
        	// dw.util.Map.
        	return this.factory.getMapFactory().wrap(this.impl.getAttributeDictionary());
        }
}
