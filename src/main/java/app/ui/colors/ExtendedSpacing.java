/*
 * Nine spacing steps, each carrying a dp value read through getDp. Values rise in declaration
 * order from 2 to 40 dp.
 */
package app.ui.colors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.compose.ui.unit.DpKt;

public enum ExtendedSpacing {
    Xxxsmall(DpKt.getDp(2)),
    Xxsmall(DpKt.getDp(4)),
    Xsmall(DpKt.getDp(8)),
    Small(DpKt.getDp(12)),
    Medium(DpKt.getDp(16)),
    Large(DpKt.getDp(20)),
    Xlarge(DpKt.getDp(24)),
    Xxlarge(DpKt.getDp(32)),
    Xxxlarge(DpKt.getDp(40));

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Holds the Compose Dp as its raw float, which is what DpKt.getDp returns for the Dp value
     * class.
     */
    private final float dp;

    ExtendedSpacing(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
