/*
 * Two user sources whose getValue strings are "user" and "user_swipe", keeping the underscore.
 */
package app.bet.types;

import org.jetbrains.annotations.NotNull;

public enum UserSource {
    USER("user"), USER_SWIPE("user_swipe");

    @NotNull
    private final String value;

    UserSource(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
