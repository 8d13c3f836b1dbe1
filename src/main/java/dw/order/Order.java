/*
 * Wraps a host order for scripts, with no members beyond its factory; BasketMgrTest wraps host
 * orders with this factory and passes them to BasketMgr.createBasketFromOrder.
 */
package dw.order;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Script API class for an order.
 */
public class Order extends Adapter2<com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order, Order.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Order, com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order>
    {
        @Override
        protected Order ctor(com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order iobj) {
            // Builds the wrapper around the given host order through the private constructor.
            return new Order(this, iobj);
        }
    }

    private Order(Factory f, com.demandware.beehive.bts.capi.orderprocess.fulfillment.Order i) {
        super(f, i);
    }
}
