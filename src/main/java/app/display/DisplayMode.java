/*
 * Two display modes, FUN with code 0 and REAL with code 1, each also holding its name string.
 */
package app.display;

import org.jetbrains.annotations.NotNull;

public enum DisplayMode {
    FUN(0, "FUN"),
    REAL(1, "REAL");

    @NotNull
    private final String modeName;
    private final int value;

    DisplayMode(int i, String str) {
        this.value = i;
        this.modeName = str;
    }
}
