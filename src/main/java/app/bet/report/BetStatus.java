package app.bet.report;

import org.jetbrains.annotations.NotNull;

/**
 * State of a ticket
 */
public enum BetStatus {
    /**
     * Ticket still ongoing
     */
    ONGOING("ONGOING"),

    /**
     * Ticket waiting for payment
     */
    WAITING_PAYMENT("WAITING_PAYMENT"),

    /**
     * Winning ticket
     */
    WIN("WIN"),

    /**
     * Losing ticket
     */
    LOSE("LOSE");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;


    BetStatus(String value) {
        this.value = value;
    }

    /**
     * Each value equals its constant name, but getValue() is the explicit string, so renaming a
     * constant keeps it stable.
     */
    public final String getValue() {
        return this.value;
    }
}
