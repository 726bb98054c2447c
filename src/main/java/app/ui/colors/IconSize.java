/*
 * Four icon sizes, 12 to 24 dp in 4 dp steps, each read through getDp; entries lists them in
 * declaration order.
 */
package app.ui.colors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.compose.ui.unit.DpKt;

public enum IconSize {
    Xsmall(DpKt.getDp(12)),
    Small(DpKt.getDp(16)),
    Medium(DpKt.getDp(20)),
    Large(DpKt.getDp(24));

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final float dp;

    IconSize(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
