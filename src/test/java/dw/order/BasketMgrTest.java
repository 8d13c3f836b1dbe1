/*
 * Tests the static BasketMgr calls against the example host context, whose request session starts
 * with customer-ann. Tests put host baskets straight into the BasketPOFactory store and swap the
 * session's customer or user, HostExample.AGENT being the user with the agent grant. They check
 * basket look-up and listing, access rules, agent basket creation under the limit in
 * BasketFeatureToggles, deletion and baskets made from orders; each test gets its own started
 * context, closed by stop.
 */
package dw.order;

import static org.junit.jupiter.api.Assertions.*;

import com.codahale.metrics.MetricRegistry;
import com.demandware.beehive.bts.capi.orderprocess.basket.BasketFeatureToggles;
import com.demandware.beehive.bts.capi.orderprocess.basket.BasketTouchBehavior;
import com.demandware.beehive.bts.internal.orderprocess.basket.BasketPOFactory;
import com.demandware.beehive.core.capi.request.RequestMgr;
import com.demandware.beehive.core.capi.request.Session;
import com.demandware.beehive.core.capi.user.User;
import com.demandware.component.foundation.customer.Customer;
import com.demandware.core.quota.QuotaLimitExceededException;

import example.HostExample;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

class BasketMgrTest {
	/**
	 * Registered and logged in: the access test below treats ("customer-ann", true, false) as a
	 * guest and ("customer-bob", false, false) as neither guest nor logged in.
	 */
	private final Customer bob = new Customer("customer-bob", false, true);
	private ClassPathXmlApplicationContext context;
	private Session session;
	private BasketPOFactory store;

	@BeforeEach
	void start() {
		context = HostExample.start();
		session = context.getBean(RequestMgr.class).getRequest().getSession();
		store = context.getBean(BasketPOFactory.class);
	}

	@AfterEach
	void stop() {
		context.close();
	}

	private com.demandware.beehive.bts.capi.orderprocess.basket.Basket storedBasket(Customer customer) {
		// Stores an open EUR basket in the session's domain without going through BasketMgr; a
		// null customer gives a basket with no customer.
		return store.create(customer, session.getDomain(), "EUR");
	}

	@Test
	void theSessionCustomersBasket() {
		// A fresh session has no basket until getCurrentOrNewBasket makes one; later calls and
		// getStoredBasket return that same core basket.
		assertNull(BasketMgr.getCurrentBasket());
		Basket ann = BasketMgr.getCurrentOrNewBasket();
		assertEquals("customer-ann", ann.getCustomer().getID());
		assertSame(ann.__impl(), BasketMgr.getCurrentOrNewBasket().__impl(), "no second basket");
		assertSame(ann.__impl(), BasketMgr.getCurrentBasket().__impl());
		assertSame(ann.__impl(), BasketMgr.getStoredBasket().__impl());

		session.setCustomer(bob);
		// ann's basket does not count for bob, who gets a new basket of his own.
		assertNull(BasketMgr.getCurrentBasket());
		assertEquals("customer-bob", BasketMgr.getCurrentOrNewBasket().getCustomer().getID());
	}

	@Test
	void agentFindsAndListsTheCustomersOpenBaskets() {
		session.setUser(HostExample.AGENT);
		com.demandware.beehive.bts.capi.orderprocess.basket.Basket older = storedBasket(session.getCustomer());
		com.demandware.beehive.bts.capi.orderprocess.basket.Basket newer = storedBasket(session.getCustomer());
		// Status 1 is not open, so this basket, like bob's, stays out of the list below, which
		// puts the newer basket first.
		storedBasket(session.getCustomer()).setStatus(1);
		storedBasket(bob);

		assertSame(older, BasketMgr.getBasket(older.getID()).__impl());
		assertNull(BasketMgr.getBasket("unknown"));
		assertEquals(List.of(newer, older), BasketMgr.getBaskets().__impl());
	}

	@Test
	void forbiddenBasketAccess() {
		com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket = storedBasket(session.getCustomer());
		// The session customer's own open, non-agent basket is allowed; each later step breaks one
		// rule: agent basket outside an agent session, not open, no customer, another customer, a
		// guest sharing the UUID, or a customer not logged in.
		assertFalse(BasketMgr.isForbiddenBasketAccess(basket));
		basket.setAgentBasket(true);
		assertTrue(BasketMgr.isForbiddenBasketAccess(basket), "agent basket outside an agent session");
		session.setUser(HostExample.AGENT);
		assertFalse(BasketMgr.isForbiddenBasketAccess(basket));
		basket.setStatus(1);
		assertTrue(BasketMgr.isForbiddenBasketAccess(basket), "not open");
		assertTrue(BasketMgr.isForbiddenBasketAccess(storedBasket(null)), "no customer");
		assertTrue(BasketMgr.isForbiddenBasketAccess(storedBasket(bob)), "another customer");
		assertTrue(BasketMgr.isForbiddenBasketAccess(storedBasket(new Customer("customer-ann", true, false))), "guest with the same UUID");
		session.setCustomer(new Customer("customer-bob", false, false));
		assertTrue(BasketMgr.isForbiddenBasketAccess(storedBasket(bob)), "neither guest nor logged in");
	}

	@Test
	void agentCallsNeedTheGrant() {
		// Without a user, and with a user lacking the grant, the agent calls throw
		// IllegalStateException.
		assertThrows(IllegalStateException.class, BasketMgr::getBaskets, "no user");
		session.setUser(new User("clerk"));
		assertThrows(IllegalStateException.class, BasketMgr::createAgentBasket, "no grant");
	}

	@Test
	void createAgentBasketWithinTheLimit() throws Exception {
		session.setUser(HostExample.AGENT);
		BasketFeatureToggles toggles = context.getBean(BasketFeatureToggles.class);
		// With a limit of 2, the first two agent baskets succeed and the third fails; the QEE
		// toggle changes the exception type, and deleting the first basket frees room for one
		// more.
		toggles.setAgentBasketsLimit(2);
		Basket first = BasketMgr.createAgentBasket();
		assertTrue(first.__impl().isAgentBasket());
		assertEquals("EUR", first.__impl().getCurrencyCode());
		// Creation also stores the new basket's ID in the session dictionary under
		// BasketTouchBehavior.BASKET_ID.
		assertEquals(first.__impl().getID(), session.getDictionary().get(BasketTouchBehavior.BASKET_ID));
		BasketMgr.createAgentBasket();

		assertThrows(CreateAgentBasketLimitExceededException.class, BasketMgr::createAgentBasket);
		toggles.setAgentBasketsLimit_ScriptAPIThrowsQEE(true);
		assertThrows(QuotaLimitExceededException.class, BasketMgr::createAgentBasket);
		BasketMgr.deleteBasket(first);
		BasketMgr.createAgentBasket();
	}

	@Test
	void deleteBasket() {
		session.setUser(HostExample.AGENT);
		Basket own = BasketMgr.getCurrentOrNewBasket();
		BasketMgr.deleteBasket(own);
		// Deletion moves the basket out of the open status 0, so the session has no current
		// basket.
		assertNotEquals(0, own.__impl().getStatus());
		assertNull(BasketMgr.getCurrentBasket());

		Basket bobs = context.getBean(Basket.Factory.class).wrap(storedBasket(bob));
		// The session's customer is ann, so deleting bob's basket throws.
		assertThrows(IllegalStateException.class, () -> BasketMgr.deleteBasket(bobs));
	}

	@Test
	void createBasketFromOrder() throws Exception {
		Order.Factory orders = context.getBean(Order.Factory.class);
		// The last Order argument allows editing; "00002" with false is refused with
		// ORDER_NOT_EDITABLE.
		Order editable = orders.wrap(new com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order("00001", bob, "USD", true));
		Basket basket = BasketMgr.createBasketFromOrder(editable);
		assertEquals("customer-bob", basket.getCustomer().getID());
		assertEquals("USD", basket.__impl().getCurrencyCode());
		assertFalse(basket.__impl().isAgentBasket());
		session.setUser(HostExample.AGENT);
		assertTrue(BasketMgr.createBasketFromOrder(editable).__impl().isAgentBasket());

		CreateBasketFromOrderException refused = assertThrows(CreateBasketFromOrderException.class, () -> BasketMgr.createBasketFromOrder(
				orders.wrap(new com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order("00002", bob, "USD", false))));
		assertEquals("order 00002 may not be edited", refused.getMessage());
		assertEquals("ORDER_NOT_EDITABLE", refused.getCode());
		// The meter counts all three calls: two created baskets and the refused one.
		assertEquals(3, context.getBean(MetricRegistry.class).meter("api.BasketMgr.createBasketFromOrder").getCount());
	}
}
