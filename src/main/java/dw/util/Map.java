/*
 * Wraps a java.util.Map for scripts; in ScriptApiObjectsTest the wrapper that a script context
 * hands out returns, through __impl(), the very map the core context was built with.
 */
package dw.util;

import com.demandware.core.script.capi.adapter.Adapter2;
import com.demandware.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Script API class for a map, over a java.util.Map.
 */
public class Map extends Adapter2<java.util.Map<?, ?>, Map.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Map, java.util.Map<?, ?>>
    {
        @Override
        protected Map ctor(java.util.Map<?, ?> core) {
            return new Map(this, core);
        }
    }

    private Map(Factory f, java.util.Map<?, ?> i) {
        super(f, i);
    }
}
