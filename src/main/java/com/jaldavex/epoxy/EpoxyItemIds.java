/*
 * Holds one compile-time int constant that reading code inlines.
 */
package com.jaldavex.epoxy;

public abstract class EpoxyItemIds {
    public static final int itemId = 2131558676;
}
