/*
 * Lists the extra match features, pairing each with an icon resource id and a fixed position; the
 * two constants use positions 0 and 1.
 */
package com.jaldavex.offer.match.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import config.ResourceIds;

public enum MatchExtraFeature {
    JALDAVEX_TV(ResourceIds.iconTv, 0),
    ANIMATED_SCOREBOARD(ResourceIds.iconScoreboard, 1);

    /**
     * Built once from values() when the class loads, so getEntries returns the same list in
     * declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int iconRes;
    private final int position;

    MatchExtraFeature(int iconRes, int position) {
        this.iconRes = iconRes;
        this.position = position;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getPosition() {
        return this.position;
    }
}
