package com.jaldavex.sdk.extension;

public abstract class IntExtensionsKt {
    public static final int orZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    public static final String toBadgeText(int i) {
        // Values 0 to 99 print as is, and 100 or more become "99+". Negative values are not
        // clamped.
        return i < 100 ? String.valueOf(i) : "99+";
    }
}
