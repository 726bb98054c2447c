package com.jaldavex.feature.evretix.ui;

public abstract class EvreTixIds {
    /**
     * Compile-time constant inlined into callers; changing it needs them recompiled.
     */
    public static final int layoutId = 2131886082;
}
