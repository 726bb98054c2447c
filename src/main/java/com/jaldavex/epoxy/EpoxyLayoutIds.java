/*
 * Abstract holder for a single compile-time int constant, layoutId.
 */
package com.jaldavex.epoxy;

public abstract class EpoxyLayoutIds {
    public static final int layoutId = 2131362255;
}
