package betting.bonus;

import org.jetbrains.annotations.NotNull;

public enum BonusType {
    /**
     * For both constants, the unit string equals the constant name.
     */
    CASH("CASH"),
    FREEBET("FREEBET");

    private static final r90.a_2 entries = r90.b_2.a(values());

    @NotNull
    private final String unit;

    BonusType(String unit) {
        this.unit = unit;
    }

    public final String getUnit() {
        return this.unit;
    }
}
