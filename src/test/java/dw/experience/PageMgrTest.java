/*
 * Tests the static PageMgr calls, which read pages through the request that RequestMgr holds.
 * Before each test, start boots the example host context, where a "home" page already exists, and
 * stores a "sale" campaign page in the Sites-Shop domain; stop closes the context afterwards. The
 * tests cover page fields and visibility, null results when part of the request is missing,
 * regions of pages and components, and the markup that renderPage and renderRegion produce.
 */
package dw.experience;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import com.demandware.beehive.core.capi.domain.DomainMgr;
import com.demandware.beehive.core.capi.localization.LocaleInformation;
import com.demandware.beehive.core.capi.request.Request;
import com.demandware.beehive.core.capi.request.RequestMgr;
import com.demandware.beehive.core.capi.request.Session;
import com.demandware.component.content.capi.ExperienceMgr;
import com.demandware.component.content.schema.PageType;
import com.demandware.component.content.schema.StructuredContentType;
import com.demandware.core.script.capi.adapter.scriptobject.JSObject;

import example.HostExample;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class PageMgrTest {
	private ClassPathXmlApplicationContext context;
	private ExperienceMgr experienceMgr;
	private RequestMgr requestMgr;

	@BeforeEach
	void start() {
		context = HostExample.start();
		experienceMgr = context.getBean(ExperienceMgr.class);
		requestMgr = context.getBean(RequestMgr.class);
		// The second PageType argument names its region: the rendered sale page carries a div with
		// data-region "banner".
		com.demandware.component.content.capi.model.Page sale = new com.demandware.component.content.capi.model.Page("sale", new PageType("campaignPage", "banner"));
		sale.setName("Sale");
		sale.setDescription("Winter sale");
		sale.setSEOTitle("Sale title");
		sale.setSEODescription("Sale description");
		sale.setSEOKeywords("sale, winter");
		sale.setOnline(true);
		// Online plus a customer-group rule: the read-back page reports isVisible false yet
		// hasVisibilityRules true, while home, with no rules, is visible.
		sale.getVisibilityDefinition().add("customerGroup=VIP");
		experienceMgr.putPage(context.getBean(DomainMgr.class).getDomainByName("Sites-Shop"), sale);
	}

	@AfterEach
	void stop() {
		context.close();
	}

	@Test
	void getPageReadsThePageOfTheRepositoryDomain() {
		Page home = PageMgr.getPage("home");
		assertEquals("home", home.getID());
		assertTrue(home.isVisible());
		assertFalse(home.hasVisibilityRules());

		Page sale = PageMgr.getPage("sale");
		assertEquals("campaignPage", sale.getTypeID());
		assertEquals("Sale", sale.getName());
		assertEquals("Winter sale", sale.getDescription());
		assertEquals("Sale title", sale.getPageTitle());
		assertEquals("Sale description", sale.getPageDescription());
		assertEquals("sale, winter", sale.getPageKeywords());
		assertFalse(sale.isVisible(), "online but not visible");
		assertTrue(sale.hasVisibilityRules());
	}

	@Test
	void getPageIsNullForAnIncompleteRequestOrAMissingPage() {
		assertNull(PageMgr.getPage("unknown"));
		// A page stored with a null type is treated like an unknown ID and also yields null.
		experienceMgr.putPage(context.getBean(DomainMgr.class).getDomainByName("Sites-Shop"), new com.demandware.component.content.capi.model.Page("untyped", null));
		assertNull(PageMgr.getPage("untyped"));

		Session session = requestMgr.getRequest().getSession();
		// From here each step strips one more part of the request state, and getPage must answer
		// null each time rather than throw.
		session.setEffectiveContext(null);
		assertNull(PageMgr.getPage("home"), "no effective context");
		requestMgr.setRequest(new Request(null, session));
		assertNull(PageMgr.getPage("home"), "no locale");
		// A session on Sites-Outlet-Site gets no repository domain, so no page is found.
		requestMgr.setRequest(new Request(new LocaleInformation("en_GB"), new Session(new com.demandware.beehive.core.capi.domain.Domain("Sites-Outlet-Site"))));
		assertNull(PageMgr.getPage("home"), "no repository domain");
		requestMgr.setRequest(new Request(new LocaleInformation("en_GB"), new Session(null)));
		assertNull(PageMgr.getPage("home"), "no site domain");
		requestMgr.setRequest(null);
		assertNull(PageMgr.getPage("home"), "no request");
	}

	@Test
	void regionsOfAPageAndOfAComponent() {
		Page home = PageMgr.getPage("home");
		Region main = home.getRegion("main");
		assertEquals("main", main.getID());
		assertSame(home, main.getParentPage());
		assertNull(home.getRegion("sidebar"));

		// Wrapped by the context's factory, so Component.getRegion can reach its injected
		// Region.Factory; the teaserComponent type defines slides but not main, so "main" gives
		// null.
		Component teaser = context.getBean(Component.Factory.class).wrap(new com.demandware.component.content.capi.model.Component("teaser", new StructuredContentType("teaserComponent", "slides")));
		Region slides = teaser.getRegion("slides");
		assertSame(teaser, slides.getParentComponent());
		assertNull(slides.getParentPage());
		assertNull(teaser.getRegion("main"));
	}

	@Test
	void renderPageCarriesTheRenderParameters() {
		// The parameter string ends up in data-params of the outer div, and the banner region gets
		// an inner div naming the page and the region.
		String markup = PageMgr.renderPage("sale", "lang=de");
		assertTrue(markup.startsWith("<div data-page=\"sale\" data-params=\"lang=de\">"), markup);
		assertTrue(markup.contains("<div data-content=\"sale\" data-region=\"banner\"></div>"), markup);
	}

	@Test
	void renderRegionRendersAgainstItsParent() {
		Page home = PageMgr.getPage("home");
		RegionRenderSettings settings = new RegionRenderSettings().setTagName("section")
				.setAttributes(new JSObject().put("class", "wide").put("data-rows", 2).put("title", null));
		assertEquals("<section data-content=\"home\" data-region=\"main\" class=\"wide\" data-rows=\"2\"></section>",
				PageMgr.renderRegion(home.getRegion("main"), settings));
		assertEquals(Map.of("class", "wide", "data-rows", "2"), ((dw.util.Map) settings.getAttributes()).__impl());
		// Setting the tag and attributes leaves the default component settings without a tag name
		// of their own.
		assertNull(settings.getDefaultComponentRenderSettings().getTagName());

		Component teaser = context.getBean(Component.Factory.class).wrap(new com.demandware.component.content.capi.model.Component("teaser", new StructuredContentType("teaserComponent", "slides")));
		Region slides = teaser.getRegion("slides");
		assertEquals("<div data-content=\"teaser\" data-region=\"slides\"></div>", PageMgr.renderRegion(slides));
		// The region now has both a parent component and a parent page; rendering picks the page,
		// so data-content turns from "teaser" to "home".
		slides.setParent(home);
		assertEquals("<div data-content=\"home\" data-region=\"slides\"></div>", PageMgr.renderRegion(slides), "the page comes first");

		// Nothing to render gives an empty string: a null region, or a fresh region from the
		// factory with no ID or parent.
		assertEquals("", PageMgr.renderRegion(null));
		assertEquals("", PageMgr.renderRegion(context.getBean(Region.Factory.class).create()));
	}
}
