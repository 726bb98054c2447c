package app.bet.report;

import org.jetbrains.annotations.NotNull;

/**
 * Constants are declared from 90 down to 45, so ordinal 0 is SUPERSUB_90. Each value equals its
 * constant name.
 */
public enum SupersubLevel {
    /**
     * The SS is over at 90 minutes
     */
    SUPERSUB_90("SUPERSUB_90"),

    /**
     * The SS is over at 75 minutes
     */
    SUPERSUB_75("SUPERSUB_75"),

    /**
     * The SS is over at 60 minutes
     */
    SUPERSUB_60("SUPERSUB_60"),

    /**
     * The SS is over at 45 minutes
     */
    SUPERSUB_45("SUPERSUB_45");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;


    SupersubLevel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
