package dw.experience;

import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.beehive.core.capi.domain.DomainMgr;
import com.demandware.beehive.core.capi.localization.LocaleInformation;
import com.demandware.beehive.core.capi.request.EffectiveContext;
import com.demandware.beehive.core.capi.request.Request;
import com.demandware.beehive.core.capi.request.RequestMgr;
import com.demandware.beehive.core.capi.request.Session;
import com.demandware.beehive.core.capi.request.SessionMgr;
import com.demandware.component.content.capi.ContentContext;
import com.demandware.component.content.capi.ExperienceMgr;
import com.demandware.component.content.capi.rendering.ContentRenderEngine;
import com.demandware.component.content.capi.rendering.ContentRenderParameters;
import com.demandware.component.content.capi.type.ScriptableTypeMissingException;
import com.demandware.core.script.capi.adapter.API;
import com.demandware.kernel.spring.BeanRef;

import org.apache.commons.lang3.StringUtils;

/**
 * Facade for the page related services of experience.
 * It supports looking up a page by ID and rendering pages and regions to HTML.
 */
public class PageMgr extends API {

	/**
	 * PageMgr has only static members and a private constructor, so services are reached through
	 * static bean references instead of injection.
	 */
	private final static BeanRef<ExperienceMgr> experienceMgr = BeanRef.of(ExperienceMgr.class);
	private final static BeanRef<DomainMgr> domainMgr = BeanRef.of(DomainMgr.class);
	private final static BeanRef<RequestMgr> requestMgr = BeanRef.of(RequestMgr.class);
	private final static BeanRef<SessionMgr> sessionMgr = BeanRef.of(SessionMgr.class);
	private final static BeanRef<ContentRenderEngine> contentRenderEngine = BeanRef.of(ContentRenderEngine.class);


	private final static BeanRef<Page.Factory> pageFactory = BeanRef.of(Page.Factory.class);

	/**
	 * This class is not supposed be instantiated by scripts directly.
	 */
	private PageMgr() {}


	/** 
	 * Query a page by a identifier. 
	 * @param pageID Identifier of the page. 	
	 * @return A wrapper for the queried page. NULL if the request context is incomplete, the page couldn't be found or its type is missing.
	 * */
    public static Page getPage(String pageID) {

        // The checks run before the content context is built; the locale comes from the request.
        // Any missing piece returns null rather than throwing.
        Request request = requestMgr.get().getRequest();
        if (request == null) {
        	return null;
        }

        LocaleInformation locale = request.getLocale();
        if (locale == null) {
        	return null;
        }
        
        Domain domain = getRepositoryDomain();
        if (domain == null) {
        	return null;
        }
        
        EffectiveContext runtimeContext = sessionMgr.get().getCurrentEffectiveContext();
        if (runtimeContext == null) {
        	return null;
        }
        
        // The page is resolved against the locale, the repository domain and the session's
        // effective context together.
        ContentContext internalContentContext = new ContentContext(
        		locale, 
        		domain, 
        		runtimeContext);
        
        try{
        	com.demandware.component.content.capi.model.Page internalPage = experienceMgr.get().getPage(pageID, internalContentContext);
        	if (internalPage == null) {
        		return null;
        	}

        	return pageFactory.get().wrap(internalPage);
        }catch(ScriptableTypeMissingException ctme){
        	return null;
        }
        
    }

	
	/**
	 * Walks request, session and site domain in turn. Any null link, or a blank domain name,
	 * returns null.
	 */
	private static Domain getRepositoryDomain() {

		Request currentRequest = requestMgr.get().getRequest();
		if (currentRequest == null) {
			return null;
		}
		
		Session currentSession = currentRequest.getSession();
		if (currentSession == null) {
			return null;
		}
         
		Domain currentSiteDomain = currentSession.getDomain();
		if (currentSiteDomain == null) {
			return null;
		}
         
		String currentSiteDomainName = currentSiteDomain.getDomainName();
		if(StringUtils.isBlank(currentSiteDomainName)) {
			return null;
		}
		// the repository domain name is the site domain name up to its last '-'
		String repositoryDomainName = currentSiteDomainName.substring(0, currentSiteDomainName.lastIndexOf('-'));
         
		// For a site domain named "a-b-c" the lookup uses "a-b". getPage treats a null result as
		// an incomplete context.
		return domainMgr.get().getDomainByName(repositoryDomainName);
	}
	
	
	 /**
     * Renders a complete page with given <code>pageID</code>.
     * 
     * @param pageID
     *            The page ID.
     * @param renderParams
     *            The custom render parameters as string. The custom parameters  could be resolved
     *            during rendering of regions/components using adapters.
     * @return The rendered HTML markup.
     */
    public static String renderPage(String pageID, String renderParams) {
    	// The render parameters are passed on as an unparsed custom string.
    	ContentRenderParameters params = new ContentRenderParameters();
    	params.setCustom(renderParams);
        return experienceMgr.get().renderPage(pageID, params);
    }

	
	/**
     * Renders content for the specified region. 
     * 
     * @param region
     *            The region to render.
     * @param renderSettings
     *            The render settings.
     * 
     * @return The rendered markup. If the region is null or has no parent, an empty string is returned.
     */
    public static String renderRegion(Region region, RegionRenderSettings renderSettings) {
    	
    	// A null region is not an error; it renders as an empty string.
    	if(region != null){
    		
    		Page parentPage = region.getParentPage();
    		// The parent page is checked first, so a region that has both parents renders against
    		// the page.
    		if(parentPage != null){ // a page region
    			// Null settings are passed on as null instead of being unwrapped.
    			return contentRenderEngine.get().renderRegion(
    				parentPage.__impl(),
    				region.getID(),
    				renderSettings == null ? null 
    						: renderSettings.__impl()
    			);
    		}
    		
    		// a region nested in a component
    		Component parentComponent = region.getParentComponent();
    		if(parentComponent != null){
    			return contentRenderEngine.get().renderRegion(
    				parentComponent.__impl(),
    				region.getID(),
    				renderSettings == null ? null 
    						: renderSettings.__impl()
    			);
    		}
    	}
    	
    	// Reached for a null region or for one with neither a parent page nor a parent component.
    	return "";
    }
    
    /**
     * Renders content for the specified region without render settings. 
     * 
     * @param region
     *            The region to render.
     * 
     * @return The rendered markup. If the region is null or has no parent, an empty string is returned.
     */
    public static String renderRegion(Region region) {
      // Same as calling the two-argument form with null settings.
      return renderRegion(region, null);
    }
}
