/*
 * Wraps a host customer object for scripts: the nested factory's ctor builds each wrapper through
 * the private constructor, and getID hands out the wrapped object's UUID.
 */
package dw.customer;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Script API class for a customer.
 */
public class Customer extends Adapter2<com.demandware.component.foundation.customer.Customer, Customer.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Customer, com.demandware.component.foundation.customer.Customer>
    {
        @Override
        protected Customer ctor(com.demandware.component.foundation.customer.Customer iobj) {
            return new Customer(this, iobj);
        }
    }

    private Customer(Factory f, com.demandware.component.foundation.customer.Customer i) {
        super(f, i);
    }

    /**
     * The customer's ID is its UUID.
     */
    public String getID() {
        // BasketMgrTest reads this back as the first constructor argument of the host customer,
        // such as "customer-bob".
        return __impl().getUUID();
    }
}
