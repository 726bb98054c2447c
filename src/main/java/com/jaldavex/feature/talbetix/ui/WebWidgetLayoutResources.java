/*
 * Holds one integer layout resource id, assigned once in the static initializer.
 */
package com.jaldavex.feature.talbetix.ui;

public abstract class WebWidgetLayoutResources {
    public static final int id;

    static {
        id = 2131165332;
    }
}
