/*
 * Three constants whose toString returns a stored presentation text instead of the constant name,
 * so string concatenation shows that text.
 */
package app.types;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackgroundType {
    IN("in"),
    OUT("out"),
    INV("");

    @NotNull
    private final String presentation;
    private static final EnumEntries registry = EnumEntriesKt.enumEntries(values());

    @Override
    public String toString() {
        return this.presentation;
    }

    BackgroundType(String presentation) {
        this.presentation = presentation;
    }
}
