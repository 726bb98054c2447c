/*
 * Lists three constants, PreLive, Live and Embedded; $ENTRIES keeps them in declaration order.
 */
package com.jaldavex.core.event.ui.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventBannerType {
    PreLive,
    Live,
    Embedded;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
