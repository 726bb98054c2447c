/*
 * Holds one integer string resource id, assigned once in the static initializer.
 */
package com.jaldavex.feature.talbetix.ui;

public abstract class WebWidgetStringResources {
    public static final int id;

    static {
        id = 2132019221;
    }
}
