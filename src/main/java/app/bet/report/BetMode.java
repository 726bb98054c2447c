package app.bet.report;

import org.jetbrains.annotations.NotNull;

/**
 * Mode of bets placed for a coupon
 */
public enum BetMode {
    /**
     * Simple bet.
     */
    Simple("simple"),

    /**
     * Multiple bet
     */
    Multiple("multiple");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;


    BetMode(String value) {
        this.value = value;
    }

    /**
     * These values are lowercase, unlike the constant names and the other report enums, so use
     * getValue() for the string form.
     */
    public final String getValue() {
        return this.value;
    }
}
