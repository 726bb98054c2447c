/*
 * Names two link kinds, each holding the uppercase string that getValue returns.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    /**
     * name() gives the mixed-case constant name, such as "Internal"; use getValue for the
     * uppercase form.
     */
    Internal("INTERNAL"),
    External("EXTERNAL");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    LinkType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
