/*
 * Checks that the script wrappers for render settings, script contexts and custom editors read and
 * write through to the core objects they wrap, and that settings a script builds with new carry
 * their own core. Factories come from the example host context, which each test starts and closes.
 */
package dw.experience;

import static org.junit.jupiter.api.Assertions.*;

import com.demandware.component.content.capi.editor.CustomEditorResources;
import com.demandware.component.content.capi.model.Component;
import com.demandware.component.content.capi.rendering.ContentRenderParameters;
import com.demandware.core.script.capi.adapter.scriptobject.JSObject;

import example.HostExample;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class ScriptApiObjectsTest {
	private ClassPathXmlApplicationContext context;
	/**
	 * Core components with a null type, used only as keys for render settings and as a script
	 * context's component.
	 */
	private final Component teaser = new Component("teaser", null);
	private final Component slider = new Component("slider", null);

	@BeforeEach
	void start() {
		context = HostExample.start();
	}

	@AfterEach
	void stop() {
		context.close();
	}

	@Test
	void regionRenderSettingsKeepTagAttributesAndComponentSettings() {
		com.demandware.component.content.capi.rendering.RegionRenderSettings core = new com.demandware.component.content.capi.rendering.RegionRenderSettings();
		RegionRenderSettings settings = context.getBean(RegionRenderSettings.Factory.class).wrap(core);
		// Both the JSObject put calls and the settings setters return their receiver, so the calls
		// chain; the number 3 reaches the core as "3".
		settings.setTagName("ul").setAttributes(new JSObject().put("class", "grid").put("data-cols", 3).put("title", null));
		assertEquals("ul", core.getTagName());
		assertEquals(Map.of("class", "grid", "data-cols", "3"), core.getAttributes(), "null values are dropped");
		// getAttributes wraps the core's own attribute map rather than a copy, as assertSame
		// checks.
		assertSame(core.getAttributes(), ((dw.util.Map) settings.getAttributes()).__impl());

		// The getter wraps the core's default component settings, so a tag set on the wrapper
		// shows on the core.
		settings.getDefaultComponentRenderSettings().setTagName("li");
		assertEquals("li", core.getDefaultComponentRenderSettings().getTagName());
		ComponentRenderSettings byScript = new ComponentRenderSettings().setTagName("article");
		settings.setDefaultComponentRenderSettings(byScript);
		// The core object of the script-built settings itself becomes the region settings'
		// default, not a copy of its fields.
		assertSame(byScript.__impl(), core.getDefaultComponentRenderSettings());

		dw.experience.Component.Factory components = context.getBean(dw.experience.Component.Factory.class);
		settings.setComponentRenderSettings(components.wrap(teaser), new ComponentRenderSettings().setTagName("aside"));
		settings.setComponentRenderSettings(components.wrap(slider), new ComponentRenderSettings().setTagName("figure"));
		// Look-ups use a second wrap of the same core component and still find the settings stored
		// for it, one entry per component.
		assertEquals("aside", settings.getComponentRenderSettings(components.wrap(teaser)).getTagName());
		assertEquals("figure", settings.getComponentRenderSettings(components.wrap(slider)).getTagName());
	}

	@Test
	void componentRenderSettingsMadeByAScript() {
		ComponentRenderSettings settings = new ComponentRenderSettings().setTagName("span")
				.setAttributes(new JSObject().put("id", "price").put("data-sale", true));
		assertEquals("span", settings.getTagName());
		// The boolean true is stored as the string "true", just as numbers become strings.
		assertEquals(Map.of("id", "price", "data-sale", "true"), ((dw.util.Map) settings.getAttributes()).__impl());
	}

	@Test
	void pageScriptContext() {
		ContentRenderParameters params = new ContentRenderParameters();
		params.setCustom("lang=en");
		com.demandware.component.content.capi.model.Page home = new com.demandware.component.content.capi.model.Page("home", null);
		home.setName("Home");
		Map<String, Object> content = Map.of("headline", "Welcome");
		PageScriptContext scriptContext = context.getBean(PageScriptContext.Factory.class)
				.wrap(new com.demandware.component.content.capi.rendering.PageScriptContext(home, params, content));
		assertEquals("Home", scriptContext.getPage().getName());
		// The custom string of the core render parameters comes back from getRenderParameters.
		assertEquals("lang=en", scriptContext.getRenderParameters());
		assertSame(content, scriptContext.getContent().__impl());
	}

	@Test
	void componentScriptContext() {
		com.demandware.component.content.capi.rendering.ComponentRenderSettings core = new com.demandware.component.content.capi.rendering.ComponentRenderSettings();
		Map<String, Object> content = Map.of("image", "teaser.png");
		ComponentScriptContext scriptContext = context.getBean(ComponentScriptContext.Factory.class)
				.wrap(new com.demandware.component.content.capi.rendering.ComponentScriptContext(teaser, core, content));
		assertSame(teaser, scriptContext.getComponent().__impl());
		// The wrapper edits the very core settings the context was built with.
		scriptContext.getComponentRenderSettings().setTagName("aside");
		assertEquals("aside", core.getTagName());
		assertSame(content, scriptContext.getContent().__impl());
	}

	@Test
	void customEditor() {
		Map<String, Object> configuration = Map.of("maxLength", 80);
		// This is the core resources class imported above, not
		// dw.experience.CustomEditorResources; getResources wraps it in the script class.
		CustomEditorResources resources = new CustomEditorResources(List.of("editor.js"), List.of("editor.css"));
		CustomEditor editor = context.getBean(CustomEditor.Factory.class)
				.wrap(new com.demandware.component.content.capi.editor.CustomEditor(configuration, resources));
		assertSame(configuration, editor.getConfiguration().__impl());
		assertSame(resources, editor.getResources().__impl());
	}
}
