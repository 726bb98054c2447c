/*
 * Validity states whose string value, returned by getValue, matches the constant name exactly; for
 * example, Ended gives "Ended".
 */
package app.status;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidityState {
    Valid("Valid"),
    Suspended("Suspended"),
    Ended("Ended");

    @NotNull
    private final String value;
    private static final EnumEntries registry = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    ValidityState(String value) {
        this.value = value;
    }
}
