/*
 * Six spacing steps from 2 to 24 dp, read through getDp. The names do not line up with
 * ExtendedSpacing: Spacing.Medium is 8 dp, while ExtendedSpacing.Medium is 16.
 */
package app.ui.colors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.compose.ui.unit.DpKt;

public enum Spacing {
    Xsmall(DpKt.getDp(2)),
    Small(DpKt.getDp(4)),
    Medium(DpKt.getDp(8)),
    Intermediate(DpKt.getDp(12)),
    Large(DpKt.getDp(16)),
    Xlarge(DpKt.getDp(24));

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final float dp;

    Spacing(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
