package app.ui.colors;

import enums.EntryList;
import enums.EntryLists;
import units.DimensionKt;

/**
 * This enum reuses Spacing's numbers under shifted names. For example, Spacing.Medium is 8 while
 * ExtendedSpacing.Medium is 16.
 */
public enum ExtendedSpacing {
    Xxxsmall(DimensionKt.dp(2)),
    Xxsmall(DimensionKt.dp(4)),
    Xsmall(DimensionKt.dp(8)),
    Small(DimensionKt.dp(12)),
    Medium(DimensionKt.dp(16)),
    Large(DimensionKt.dp(20)),
    Xlarge(DimensionKt.dp(24)),
    Xxlarge(DimensionKt.dp(32)),
    Xxxlarge(DimensionKt.dp(40));

    private static final EntryList entries = EntryLists.of(values());
    private final float dp;

    ExtendedSpacing(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
