package example;

import com.demandware.beehive.core.capi.currency.CurrencyMgr;
import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.beehive.core.capi.domain.DomainMgr;
import com.demandware.beehive.core.capi.localization.LocaleInformation;
import com.demandware.beehive.core.capi.mail.MailProvider;
import com.demandware.beehive.core.capi.request.Request;
import com.demandware.beehive.core.capi.request.RequestMgr;
import com.demandware.beehive.core.capi.request.Session;
import com.demandware.beehive.core.capi.user.User;
import com.demandware.component.content.capi.ExperienceMgr;
import com.demandware.component.content.capi.model.Page;
import com.demandware.component.content.schema.PageType;
import com.demandware.component.foundation.acl.AccessControlMgr;
import com.demandware.component.foundation.acl.objpermission.FunctionalPermissionDefinition;
import com.demandware.component.foundation.acl.objpermission.PermissionRegistry;
import com.demandware.component.foundation.customer.Customer;

import dw.experience.PageMgr;
import dw.net.Mail;
import dw.order.Basket;
import dw.order.BasketMgr;
import dw.system.Status;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The example host, not a stand-in: it starts the script API's wiring with the host stand-ins',
 * puts in a request, a session with a customer, an agent allowed to act for customers, and a page,
 * then calls the script API as a script would.
 */
public class HostExample {
	public static final User AGENT = new User("agent");

	public static ClassPathXmlApplicationContext start() {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("script-api.xml", "host-stubs.xml");
		Domain site = context.getBean(DomainMgr.class).addDomain("Sites-Shop-Site");
		Domain repository = context.getBean(DomainMgr.class).addDomain("Sites-Shop");
		context.getBean(CurrencyMgr.class).setSiteCurrency(site, "EUR");

		Session session = new Session(site);
		session.setCustomer(new Customer("customer-ann", false, true));
		context.getBean(RequestMgr.class).setRequest(new Request(new LocaleInformation("en_GB"), session));

		FunctionalPermissionDefinition onBehalfOf = context.getBean(PermissionRegistry.class)
				.getFunctionalPermissionDefinition("Create_Order_On_Behalf_Of");
		context.getBean(AccessControlMgr.class).grant(AGENT, onBehalfOf.getResourcePath("Shop"), onBehalfOf.getPermission());

		Page home = new Page("home", new PageType("storePage", "main", "footer"));
		home.setName("Home");
		home.setOnline(true);
		home.setVisible(true);
		context.getBean(ExperienceMgr.class).putPage(repository, home);
		return context;
	}

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = start()) {
			dw.experience.Page page = PageMgr.getPage("home");
			System.out.println("PageMgr.getPage(\"home\"): " + page.getID() + ", type " + page.getTypeID()
					+ ", name " + page.getName() + ", visible " + page.isVisible());
			System.out.println("PageMgr.renderPage(\"home\", \"lang=en\"): " + PageMgr.renderPage("home", "lang=en"));

			Basket basket = BasketMgr.getCurrentOrNewBasket();
			System.out.println("BasketMgr.getCurrentOrNewBasket(): basket " + basket.__impl().getID()
					+ " in " + basket.__impl().getCurrencyCode() + " of customer " + basket.getCustomer().getID());

			Status status = new Mail().setFrom("shop@example.com").addTo("ann@example.com")
					.setSubject("Your basket").setContent("Your basket is waiting.").send();
			System.out.println("new Mail().send(): " + status.__impl().getCode() + ", error " + status.__impl().isError()
					+ ", outbox " + context.getBean(MailProvider.class).getOutbox().size());
		}
	}
}
