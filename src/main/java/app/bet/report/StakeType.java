/*
 * Lists the kinds of stake, each tied to the uppercase string it carries, with Unknown covering
 * values not otherwise handled.
 */
package app.bet.report;

import org.jetbrains.annotations.NotNull;

public enum StakeType {
    /**
     * Freebet stake
     */
    Freebet("FREEBET"),

    /**
     * Cash stake
     */
    Cash("CASH"),

    /**
     * Unhandled
     */
    Unknown("UNKNOWN");

    /**
     * Holds the constants in their declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;


    StakeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
