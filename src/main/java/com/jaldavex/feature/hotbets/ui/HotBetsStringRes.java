/*
 * Holds one static integer constant, titleRes, for callers needing the title.
 */
package com.jaldavex.feature.hotbets.ui;

public abstract class HotBetsStringRes {
    public static final int titleRes = 2132018466;
}
