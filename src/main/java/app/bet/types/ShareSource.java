package app.bet.types;

import org.jetbrains.annotations.NotNull;

/**
 * getValue drops the underscore: BETTING_SLIP gives "galsavex" and SHARE_BET gives "sharebet".
 */
public enum ShareSource {
    SHARE_BET("sharebet"), BETTING_SLIP("galsavex");

    @NotNull
    private final String value;

    ShareSource(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
