/*
 * Holds one int constant, which javac inlines into every caller at compile time.
 */
package com.jaldavex.core.event.ui;

public abstract class EventUiResources {
    public static final int titleResId = 2131886090;
}
