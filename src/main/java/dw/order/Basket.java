/*
 * Wraps a host basket for scripts; its factory carries an injected customer factory, which
 * getCustomer uses to wrap the host basket's customer.
 */
package dw.order;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

import dw.customer.Customer;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script API class for a basket.
 */
public class Basket extends Adapter2<com.demandware.beehive.bts.capi.orderprocess.basket.Basket, Basket.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Basket, com.demandware.beehive.bts.capi.orderprocess.basket.Basket>
    {
        /**
         * Set by Spring when the factory comes from the context, as the tests get it; getCustomer
         * depends on it.
         */
        @Autowired
        private Customer.Factory customerFactory;

        public Customer.Factory getCustomerFactory() {
            return customerFactory;
        }

        @Override
        protected Basket ctor(com.demandware.beehive.bts.capi.orderprocess.basket.Basket iobj) {
            return new Basket(this, iobj);
        }
    }

    private Basket(Factory f, com.demandware.beehive.bts.capi.orderprocess.basket.Basket i) {
        super(f, i);
    }

    public Customer getCustomer() {
        // For the session basket of customer-ann, the returned wrapper's getID gives
        // "customer-ann".
        return __factory().getCustomerFactory().wrap(__impl().getCustomer());
    }
}
