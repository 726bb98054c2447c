/*
 * Content kinds CTA and SCREENSHOT, each giving its lowercase string through getValue.
 */
package app.bet.types;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    CTA("cta"), SCREENSHOT("screenshot");

    @NotNull
    private final String value;

    ContentType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
