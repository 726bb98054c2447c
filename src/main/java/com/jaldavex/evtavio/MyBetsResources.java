/*
 * Gathers the tab resource ids as static constants, which Java and Kotlin read without an
 * instance. The private constructor prevents instantiation. Titles exist only for the ongoing,
 * ended and won tabs. The logged-out tab has an icon, background and colour but no title here.
 * Each resource kind lists its tabs in the same order: ongoing, ended, won, then logged out.
 */
package com.jaldavex.evtavio;

/**
 * Resource ids of the bet list's tabs (ongoing, ended, won, and the one logged-out users see):
 * titles, icons, backgrounds and text colours.
 */
public final class MyBetsResources {
    public static final int ongoingTabTitle = R.string.evtavio_ongoing_tab_title;
    public static final int endedTabTitle = R.string.evtavio_ended_tab_title;
    public static final int wonTabTitle = R.string.evtavio_won_tab_title;

    public static final int ongoingTabIcon = R.drawable.evtavio_ongoing_tab_icon;
    public static final int endedTabIcon = R.drawable.evtavio_ended_tab_icon;
    public static final int wonTabIcon = R.drawable.evtavio_won_tab_icon;
    public static final int loggedOutTabIcon = R.drawable.evtavio_logged_out_tab_icon;

    public static final int ongoingTabBackground = R.drawable.evtavio_ongoing_tab_background;
    public static final int endedTabBackground = R.drawable.evtavio_ended_tab_background;
    public static final int wonTabBackground = R.drawable.evtavio_won_tab_background;
    public static final int loggedOutTabBackground = R.drawable.evtavio_logged_out_tab_background;

    public static final int ongoingTabColor = R.color.evtavio_ongoing_tab_color;
    public static final int endedTabColor = R.color.evtavio_ended_tab_color;
    public static final int wonTabColor = R.color.evtavio_won_tab_color;
    public static final int loggedOutTabColor = R.color.evtavio_logged_out_tab_color;

    private MyBetsResources() {
    }
}
