/*
 * Collects four toolbar layout ids as literal int constants, which can be used wherever a
 * compile-time constant is required.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarLayoutIds {
    public static final int toolbarView = 2131558528;
    public static final int toolbarTitleView = 2131558529;
    public static final int toolbarBackButton = 2131558535;
    public static final int toolbarCloseButton = 2131558536;
}
