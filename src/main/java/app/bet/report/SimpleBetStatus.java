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

    private static final r90.a_2 entries = r90.b_2.a(values());
    @NotNull
    private final String value;


    SimpleBetStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
