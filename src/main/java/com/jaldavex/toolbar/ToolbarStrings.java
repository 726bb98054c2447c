/*
 * Collects toolbar string ids as int constants: two are literal values and two are taken from
 * R.string.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarStrings {
    public static final int toolbarBackLabel = 2132018727;
    public static final int toolbarCloseLabel = 2132019499;
    public static final int login = R.string.toolbar_login;
    public static final int register = R.string.toolbar_register;
}
