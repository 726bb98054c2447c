/*
 * Puts a key and value into a map and hands back the value just stored.
 */
package app.statemachine;

import java.util.Map;

public abstract class MapUtils {
    /**
     * Returns the value passed in, not the previous mapping that Map.put would return.
     */
    public static final Object putAndReturn(final Map $this$putAndReturn, final Object key, final Object obj) {
        return putValue($this$putAndReturn, key, obj);
    }

    private static final Object putValue(final Map $this$putVal, final Object key, final Object value) {
        $this$putVal.put(key, value);
        return value;
    }
}
