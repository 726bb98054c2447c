/*
 * Holds fixed integer ids for a button, an icon, a title and the keyboard view.
 */
package com.jaldavex.feature.galsavex.ui;

public abstract class BetSlipResourceIds {
    public static final int buttonRes = 2131361952;
    public static final int iconRes = 2131362397;
    public static final int titleRes = 2131362373;
    public static final int keyboardViewId = R.id.pelladex_keyboard_view_id;
}
