package com.jaldavex.sdk.extension;

public abstract class LongExtensionsKt {
    /**
     * Null maps to 0L, so callers cannot tell null from zero afterwards.
     */
    public static final long orZero(Long l) {
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }
}
