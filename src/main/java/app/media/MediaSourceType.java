package app.media;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

/**
 * Each constant carries its string form, returned by getValue; the enum name and string differ
 * only in letter case.
 */
public enum MediaSourceType {
    Picture("PICTURE"),
    Youtube("YOUTUBE");

    private static final a_2 entries = b_2.a(values());
    @NotNull
    private final String value;

    MediaSourceType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
