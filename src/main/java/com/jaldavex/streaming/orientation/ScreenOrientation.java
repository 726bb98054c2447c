/*
 * Lists the orientation choices PORTRAIT, LANDSCAPE and SENSOR as enum constants.
 */
package com.jaldavex.streaming.orientation;

public enum ScreenOrientation {

    PORTRAIT,
    LANDSCAPE,
    SENSOR;

    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
