package app.bet.types;

import org.jetbrains.annotations.NotNull;

/**
 * getValue differs from the constant name; EDIT_BET gives "pelmevo", with no underscore.
 */
public enum BetType {
    SINGLE("single"), MULTIPLE("multiple"), SYSTEM("system"), EDIT_BET("pelmevo");

    @NotNull
    private final String value;

    BetType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
