/*
 * Abstract holder for the single compile-time int constant iconRes.
 */
package com.jaldavex.feature.alritor.ui;

public abstract class AlriTorIconIds {
    public static final int iconRes = 2131232276;
}
