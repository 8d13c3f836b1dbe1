/*
 * Offers script code static ways to find, create, list and delete baskets for the customer of the
 * current session. Every collaborator comes from the Spring component `Beans`, fetched through a
 * provider on each call, so the class keeps no state of its own. Calls that reach baskets by ID,
 * list them, create agent baskets or delete them first pass `checkAuthenticated`, which demands
 * the on-behalf-of permission and a suitable session customer. Lookups by ID are also filtered by
 * `isForbiddenBasketAccess`, which hides baskets by returning null instead of throwing. Most
 * methods depend on `ensureSessionCustomer`, which fails when there is no session or no customer.
 */
package dw.order;

import com.codahale.metrics.MetricRegistry;
import com.demandware.beehive.bts.capi.orderprocess.basket.AgentBasketsLimitChecker;
import com.demandware.beehive.bts.capi.orderprocess.basket.BasketFeatureToggles;
import com.demandware.beehive.bts.capi.orderprocess.basket.BasketProvider;
import com.demandware.beehive.bts.capi.orderprocess.basket.BasketTouchBehavior;
import com.demandware.beehive.bts.capi.orderprocess.basket.CustomerBasketAccess;
import com.demandware.beehive.bts.capi.orderprocess.basket.CustomerBasketAccessImpl;
import com.demandware.beehive.bts.internal.orderprocess.OrderProcessMgrImpl;
import com.demandware.beehive.bts.internal.orderprocess.basket.BasketPOFactory;
import com.demandware.beehive.core.capi.common.Status;
import com.demandware.beehive.core.capi.currency.CurrencyMgr;
import com.demandware.beehive.core.capi.domain.Domain;
import com.demandware.beehive.core.capi.domain.DomainProvider;
import com.demandware.beehive.core.capi.request.Session;
import com.demandware.beehive.core.capi.request.SessionMgr;
import com.demandware.beehive.core.capi.user.User;
import com.demandware.component.foundation.acl.AccessControlMgr;
import com.demandware.component.foundation.acl.ResourcePath;
import com.demandware.component.foundation.acl.objpermission.FunctionalPermissionDefinition;
import com.demandware.component.foundation.acl.objpermission.PermissionRegistry;
import com.demandware.component.foundation.customer.Customer;
import com.demandware.core.quota.QuotaLimitExceededException;
import com.demandware.core.script.capi.adapter.API;
import com.demandware.kernel.spring.BeanRef;
import com.google.common.base.Preconditions;

import dw.util.List;

import java.util.Objects;

import javax.inject.Provider;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

public final class BasketMgr extends API {
    /**
     * Name of the functional permission that MUST be allowed to execute actions that act on behalf of a customer.
     */
    static final String FP_CREATE_ORDER_ON_BEHALF_OF = "Create_Order_On_Behalf_Of";

    /**
     * Static methods cannot be autowired, so dependencies are obtained through this provider at
     * call time.
     */
    private static final Provider<Beans> beans = BeanRef.of(Beans.class);

    private BasketMgr() {}

    /**
     * Throws `IllegalStateException` when authorization fails. It returns null both when no basket
     * has this ID in the basket domain and when access is forbidden, so callers cannot tell the
     * two cases apart.
     */
    public static Basket getBasket(String id) {
        checkAuthenticated();
        Beans b = beans.get();
        Domain basketDomain = b.domainProvider.getBasketDomain();
        com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket =
                b.basketTouchProvider.getBasket(basketDomain, id);
        if (basket == null) {
            return null;
        }
        if (isForbiddenBasketAccess(basket)) {
            return null;
        }
        return wrap(basket);
    }

    /**
     * Needs only a session customer and performs no permission check; the stored basket for that
     * customer is wrapped as returned.
     */
    public static Basket getStoredBasket() {
        Beans b = beans.get();
        Customer sessionCustomer = ensureSessionCustomer();
        Domain basketDomain = b.domainProvider.getBasketDomain();
        com.demandware.beehive.bts.capi.orderprocess.basket.Basket storedBasket =
                b.basketTouchProvider.getStoredBasket(sessionCustomer, basketDomain);
        return wrap(storedBasket);
    }

    /**
     * Looks up an existing basket without creating one; the `getCurrentOrNewBasket` fallback below
     * is the only difference between the two methods.
     */
    public static Basket getCurrentBasket() {
        Customer sessionCustomer = ensureSessionCustomer();
        Domain basketDomain = beans.get().domainProvider.getBasketDomain();
        com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket =
                getExistingBasket(sessionCustomer, basketDomain);
        return wrap(basket);
    }

    /**
     * Reuses the same existing-basket lookup and only calls `createBasket` when it yields null.
     */
    public static Basket getCurrentOrNewBasket() {
        Beans b = beans.get();
        Customer sessionCustomer = ensureSessionCustomer();
        Domain basketDomain = b.domainProvider.getBasketDomain();
        com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket =
                getExistingBasket(sessionCustomer, basketDomain);
        if (basket != null) {
            return wrap(basket);
        } else {
            return wrap(b.basketTouchProvider.createBasket(sessionCustomer, basketDomain));
        }
    }

    /**
     * The meter is marked before validation, so rejected orders are counted too. A validation
     * error becomes the checked exception carrying the status message and code. The new basket's
     * agent flag mirrors whether the current session has a logged-in user.
     */
    public static Basket createBasketFromOrder(Order order) throws CreateBasketFromOrderException {
        Beans b = beans.get();
        b.metricRegistry.meter("api.BasketMgr.createBasketFromOrder").mark();
        com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order orderImpl =
                order.__impl();
        Status status = b.orderProcessMgr.validateCreateBasketForOrderEdit(orderImpl);
        if (status.isError()) {
            throw new CreateBasketFromOrderException(status.getMessage(), status.getCode());
        }
        com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket = b.orderProcessMgr.createBasketForOrderEdit(orderImpl);
        boolean agentSession = isAgentSession();
        basket.setAgentBasket(agentSession);
        return wrap(basket);
    }

    /**
     * The permission check runs first, so a session without a user fails before any customer
     * lookup. A customer that is neither anonymous nor authenticated is rejected, and the customer
     * is returned so callers avoid a second lookup.
     */
    private static Customer checkAuthenticated() {
        Preconditions.checkState(authorizeCreateOrderOnBehalfOf(), "user not authorized to act on behalf of customer");
        Customer sessionCustomer = ensureSessionCustomer();
        Preconditions.checkState(sessionCustomer.isAnonymous() ||
                sessionCustomer.isAuthenticated(),
                "session customer must be authenticated");
        return sessionCustomer;
    }

    /**
     * Returns the customer's open baskets (by UUID) in the order given by the PO factory, wrapped
     * as a script `List`.
     */
    public static List getBaskets() {
        Customer sessionCustomer = checkAuthenticated();
        Beans b = beans.get();
        java.util.List baskets =
                b.basketPOFactory.getSortedBaskets(sessionCustomer.getUUID(), BasketPOFactory.predicateOpenBaskets);
        return b.listFactory.wrap(baskets);
    }

    /**
     * The limit is checked before creation, so an exceeded limit creates nothing. The basket uses
     * the basket domain and the mnemonic of the site domain's currency. It is marked as an agent
     * basket, and its ID is written into the current session's dictionary.
     */
    public static Basket createAgentBasket() throws CreateAgentBasketLimitExceededException {
        Customer sessionCustomer = checkAuthenticated();
        checkAgentBasketLimit(sessionCustomer);
        Beans b = beans.get();
        com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket =
                b.orderProcessMgr.createBasket(
                        sessionCustomer,
                        b.domainProvider.getBasketDomain(),
                        b.currencyMgr.getSiteCurrency(b.domainProvider.getSiteDomain()).getMnemonic());
        basket.setAgentBasket(true);
        b.basketTouchBehavior.writeBasketIDToSessionDict(
                basket,
                b.sessionMgr.getCurrentSession());
        return wrap(basket);
    }

    /**
     * The null check comes first, so a null basket fails with `NullPointerException` before
     * authorization. The session customer's UUID must equal the basket customer's ID, or
     * `IllegalStateException` is thrown and the basket is not invalidated.
     */
    public static void deleteBasket(Basket basket) {
        Preconditions.checkNotNull(basket, "basket must not be null");
        Customer sessionCustomer = checkAuthenticated();
        Preconditions.checkState(sessionCustomer.getUUID().equals(basket.getCustomer().getID()),
                "basket not valid for customer");
        beans.get().orderProcessMgr.invalidateBasket(basket.__impl());
    }

    /**
     * A session without a user is unauthorized here, which `checkAuthenticated` turns into
     * `IllegalStateException`.
     */
    private static boolean authorizeCreateOrderOnBehalfOf() {
        Beans b = beans.get();
        User user = b.sessionMgr.getCurrentSession().getUser();
        if (user == null) {
            return false;
        }
        FunctionalPermissionDefinition pd = b.permissionRegistry.getFunctionalPermissionDefinition(FP_CREATE_ORDER_ON_BEHALF_OF);
        String site = b.domainProvider.getSiteID();
        ResourcePath resourcePath = pd.getResourcePath(site);
        return b.accessControlMgr.authorize(user, resourcePath, pd.getPermission());
    }

    /**
     * Counts open agent baskets and adds one for the basket about to be created. For example, 4
     * existing baskets ask the checker about 5. `QuotaLimitExceededException` is not declared, so
     * it is unchecked; the toggle decides whether it is thrown with the configured limit and the
     * expected count, or the declared checked exception is thrown instead.
     */
    private static void checkAgentBasketLimit(Customer sessionCustomer) throws CreateAgentBasketLimitExceededException {
        Beans b = beans.get();
        java.util.List baskets =
                b.basketPOFactory.getSortedBaskets(
                        sessionCustomer.getUUID(),
                        BasketPOFactory.predicateOpenBaskets.and(BasketPOFactory.predicateAgentBaskets));
        int expectedAgentBasketCount = baskets.size() + 1;
        if (b.agentBasketsLimitChecker.exceedsAgentBasketsLimit(expectedAgentBasketCount)) {
            if (b.basketFeatureToggles.isAgentBasketsLimit_ScriptAPIThrowsQEE()) {
                throw new QuotaLimitExceededException(
                        "api.basket.agentMaxOpenCustomerBaskets",
                        b.basketFeatureToggles.getAgentBasketsLimit(),
                        expectedAgentBasketCount);
            } else {
                throw new CreateAgentBasketLimitExceededException();
            }
        }
    }

    /**
     * Checks in order: non-zero status, agent basket outside an agent session, missing customer,
     * and customer differing from the session customer. Any one of these forbids access.
     */
    static boolean isForbiddenBasketAccess(com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket) {
        if (basket.getStatus() != 0) {
            return true;
        }
        if (basket.isAgentBasket()) {
            if (!isAgentSession()) {
                // regular sessions cannot use agent basket
                return true;
            }
        }
        Customer basketCustomer = basket.getCustomer();
        if (basketCustomer == null) {
            return true;
        }
        if (!isSessionCustomer(basketCustomer)) {
            return true;
        }
        return false;
    }

    /**
     * A session counts as an agent session when its user is logged in; a missing session throws
     * `NullPointerException`.
     */
    private static boolean isAgentSession() {
        return Preconditions.checkNotNull(
                beans.get().sessionMgr.getCurrentSession(),
                "executed without a session").isUserLoggedIn();
    }

    /**
     * The XOR rejects mixed cases before UUIDs are compared, such as an anonymous session customer
     * against a non-anonymous basket customer. A session customer that is neither anonymous nor
     * authenticated never matches.
     */
    private static boolean isSessionCustomer(Customer customer) {
        Customer sessionCustomer = getSessionCustomerGuestAuthenticatedOrNull();
        if (sessionCustomer == null) {
            return false;
        }
        if (sessionCustomer.isAnonymous() ^ customer.isAnonymous()) {
            return false;
        }
        String uuidCustomer = customer.getUUID();
        String uuidSessionCustomer = sessionCustomer.getUUID();
        return Objects.equals(uuidCustomer, uuidSessionCustomer);
    }

    /**
     * Yields the session customer only when it is anonymous or authenticated, and null otherwise.
     */
    private static Customer getSessionCustomerGuestAuthenticatedOrNull() {
        Customer sessionCustomer = ensureSessionCustomer();
        if (sessionCustomer.isAnonymous() || sessionCustomer.isAuthenticated()) {
            return sessionCustomer;
        } else {
            return null;
        }
    }

    /**
     * Throws `NullPointerException` without a session and `IllegalArgumentException` when the
     * session has no customer, so callers may use the result without null checks.
     */
    static Customer ensureSessionCustomer() {
        Session session = Preconditions.checkNotNull(beans.get().sessionMgr.getCurrentSession(),
                "executed without a session");
        Customer sessionCustomer = session.getCustomer();
        Preconditions.checkArgument(sessionCustomer != null, "session without customer");
        return sessionCustomer;
    }

    /**
     * A new access object is built on every call and handed to the touch provider together with
     * the customer and domain.
     */
    private static com.demandware.beehive.bts.capi.orderprocess.basket.Basket getExistingBasket(Customer sessionCustomer, Domain basketDomain) {
        CustomerBasketAccess storedBasketAccess = new CustomerBasketAccessImpl();
        return beans.get().basketTouchProvider.getBasket(sessionCustomer, basketDomain, storedBasketAccess);
    }

    private static Basket wrap(com.demandware.beehive.bts.capi.orderprocess.basket.Basket basket) {
        return beans.get().basketFactory.wrap(basket);
    }

    /**
     * Holds every collaborator used above. The qualifier picks the `BasketProvider` bean named
     * `basketTouchProvider` where several may exist.
     */
    @Component
    public static final class Beans {
        @Autowired private AccessControlMgr accessControlMgr;
        @Autowired private AgentBasketsLimitChecker agentBasketsLimitChecker;
        @Autowired private Basket.Factory basketFactory;
        @Autowired private BasketFeatureToggles basketFeatureToggles;
        @Autowired private BasketPOFactory basketPOFactory;
        @Autowired @Qualifier("basketTouchProvider") private BasketProvider basketTouchProvider;
        @Autowired private BasketTouchBehavior basketTouchBehavior;
        @Autowired private CurrencyMgr currencyMgr;
        @Autowired private DomainProvider domainProvider;
        @Autowired private List.Factory listFactory;
        @Autowired private MetricRegistry metricRegistry;
        @Autowired private OrderProcessMgrImpl orderProcessMgr;
        @Autowired private PermissionRegistry permissionRegistry;
        @Autowired private SessionMgr sessionMgr;
    }
}
