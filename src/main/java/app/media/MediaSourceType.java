/*
 * Names two media sources, each holding the uppercase string that getValue returns.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaSourceType {
    /**
     * name() gives "Picture", not the stored "PICTURE"; use getValue for the string form.
     */
    Picture("PICTURE"),
    Youtube("YOUTUBE");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    MediaSourceType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
