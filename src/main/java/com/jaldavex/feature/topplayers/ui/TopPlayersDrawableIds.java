/*
 * Exposes one int, resourceId, assigned in a static block, so it is not a compile-time constant
 * and is read at runtime.
 */
package com.jaldavex.feature.topplayers.ui;

public abstract class TopPlayersDrawableIds {
    public static final int resourceId;

    static {
        resourceId = 2131232284;
    }
}
