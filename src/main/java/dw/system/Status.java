/*
 * Wraps a host operation status for scripts; MailTest gets one back from Mail.send and reads
 * isError on the wrapped object.
 */
package dw.system;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Script API class for the status of an operation.
 */
public class Status extends Adapter2<com.demandware.beehive.core.capi.common.Status, Status.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Status, com.demandware.beehive.core.capi.common.Status>
    {
        /**
         * ctor is public here, unlike in the Order, Basket and Customer factories, so any code can
         * call it directly.
         */
        @Override
        public Status ctor(com.demandware.beehive.core.capi.common.Status iobj) {
            return new Status(this, iobj);
        }
    }

    private Status(Factory f, com.demandware.beehive.core.capi.common.Status i) {
        super(f, i);
    }
}
