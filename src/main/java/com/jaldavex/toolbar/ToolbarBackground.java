/*
 * Names three toolbar background modes, Solid, Transparent and Default, and keeps a private list
 * of them.
 */
package com.jaldavex.toolbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarBackground {
    Solid,
    Transparent,
    Default;

    private static final EnumEntries<ToolbarBackground> entries = EnumEntriesKt.enumEntries(values());
}
