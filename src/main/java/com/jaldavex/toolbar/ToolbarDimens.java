/*
 * Collects toolbar dimension ids as int constants: one is taken from R.dimen and three are given
 * as literal values.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarDimens {
    public static final int toolbarHeight = 2131165486;
    public static final int toolbarPadding = 2131165487;
    public static final int toolbarElevation = 2131165488;
    public static final int mainHeaderHeight = R.dimen.main_header_height;
}
