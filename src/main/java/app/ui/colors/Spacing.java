package app.ui.colors;

import enums.EntryList;
import enums.EntryLists;
import units.DimensionKt;

/**
 * Values run from smallest to largest, 2 through 24.
 */
public enum Spacing {
    Xsmall(DimensionKt.dp(2)),
    Small(DimensionKt.dp(4)),
    Medium(DimensionKt.dp(8)),
    Intermediate(DimensionKt.dp(12)),
    Large(DimensionKt.dp(16)),
    Xlarge(DimensionKt.dp(24));

    /**
     * Built from values(), so it keeps declaration order.
     */
    private static final EntryList entries = EntryLists.of(values());
    private final float dp;

    Spacing(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
