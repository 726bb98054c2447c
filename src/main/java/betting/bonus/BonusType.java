/*
 * Two bonus kinds, each carrying a unit string equal to its constant name and read through
 * getUnit.
 */
package betting.bonus;

import org.jetbrains.annotations.NotNull;

public enum BonusType {
    CASH("CASH"),
    FREEBET("FREEBET");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String unit;

    BonusType(String unit) {
        this.unit = unit;
    }

    public final String getUnit() {
        return this.unit;
    }
}
