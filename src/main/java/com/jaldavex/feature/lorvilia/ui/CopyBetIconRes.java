/*
 * Holds one static integer constant, iconRes, for callers needing the icon.
 */
package com.jaldavex.feature.lorvilia.ui;

public abstract class CopyBetIconRes {
    public static final int iconRes = 2131232226;
}
