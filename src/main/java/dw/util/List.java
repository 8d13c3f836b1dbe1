/*
 * Wraps a java.util.List of any element type for scripts; MailTest wraps a list of addresses with
 * this factory and passes it to Mail.setTo and Mail.setCc.
 */
package dw.util;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Script API class for a list, over a java.util.List.
 */
public class List extends Adapter2<java.util.List<?>, List.Factory>
{
    public static class Factory extends SimpleAdapterFactory<List, java.util.List<?>>
    {
        @Override
        protected List ctor(java.util.List<?> core) {
            return new List(this, core);
        }
    }

    private List(Factory f, java.util.List<?> i) {
        super(f, i);
    }
}
