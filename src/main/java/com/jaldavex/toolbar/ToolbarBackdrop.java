/*
 * Names three toolbar backdrop modes, Solid, Transparent and Default, and keeps a private list of
 * them.
 */
package com.jaldavex.toolbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarBackdrop {
    Solid,
    Transparent,
    Default;

    private static final EnumEntries<ToolbarBackdrop> entries = EnumEntriesKt.enumEntries(values());
}
