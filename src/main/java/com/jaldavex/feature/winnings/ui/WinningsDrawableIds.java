/*
 * Exposes one int, resourceId, assigned once in a static initializer.
 */
package com.jaldavex.feature.winnings.ui;

public abstract class WinningsDrawableIds {
    public static final int resourceId;

    static {
        resourceId = 2131232287;
    }
}
