/*
 * Three bet builder modes, each carrying the lowercase string that getValue returns, such as
 * bet_builder for BET_BUILDER.
 */
package app.bet.types;

import org.jetbrains.annotations.NotNull;

public enum BetBuilderMode {
    CLASSIC("classic"), BET_BUILDER("bet_builder"), ALL_BET_BUILDER("all_bet_builder");

    @NotNull
    private final String value;

    BetBuilderMode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
