package app.ui.colors;

import enums.EntryList;
import enums.EntryLists;
import units.DimensionKt;

/**
 * Values run from 12 to 24 in steps of 4.
 */
public enum IconSize {
    Xsmall(DimensionKt.dp(12)),
    Small(DimensionKt.dp(16)),
    Medium(DimensionKt.dp(20)),
    Large(DimensionKt.dp(24));

    /**
     * Built from values(), so it keeps declaration order.
     */
    private static final EntryList entries = EntryLists.of(values());
    private final float dp;

    IconSize(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
