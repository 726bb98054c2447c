package app.bet.report;

import org.jetbrains.annotations.NotNull;

/**
 * State of a ticket
 */
public enum SimpleBetStatus {
    /**
     * Ticket still ongoing
     */
    ONGOING("ONGOING"),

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


    SimpleBetStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
