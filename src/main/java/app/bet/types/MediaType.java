/*
 * Media kinds, picture and link, each carrying the lowercase string that getValue returns.
 */
package app.bet.types;

import org.jetbrains.annotations.NotNull;

public enum MediaType {
    PICTURE("picture"), LINK("link");

    @NotNull
    private final String value;

    MediaType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
