/*
 * Re-exposes seven int constants read from R.string under the same names, so callers can reach
 * them through this abstract class without touching R.
 */
package com.jaldavex.alrador;

public abstract class AlraDorStringIds {
    public static final int alraDorButton = R.string.alraDorButton;
    public static final int alraDorLimit = R.string.alraDorLimit;
    public static final int alraDorMessage = R.string.alraDorMessage;
    public static final int alraDorSummary = R.string.alraDorSummary;
    public static final int continue_ = R.string.continue_;
    public static final int logout = R.string.logout;
    public static final int logout_title = R.string.logout_title;
}
