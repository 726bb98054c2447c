/*
 * User interaction kinds, swipe or click, each mapped by getValue to a lowercase string.
 */
package app.bet.types;

import org.jetbrains.annotations.NotNull;

public enum InteractionType {
    SWIPE("swipe"), CLICK("click");

    @NotNull
    private final String value;

    InteractionType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
