package app.media;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

/**
 * Each constant carries its uppercase string form, returned by getValue; keep it distinct per
 * constant.
 */
public enum LinkType {
    Internal("INTERNAL"),
    External("EXTERNAL");

    private static final a_2 entries = b_2.a(values());
    @NotNull
    private final String value;

    LinkType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
