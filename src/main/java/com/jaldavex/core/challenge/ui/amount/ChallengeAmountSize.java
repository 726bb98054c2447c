/*
 * Three amount sizes, each mapped by a switch to a text style and a spacing in dp, with larger
 * sizes picking larger typography.
 */
package com.jaldavex.core.challenge.ui.amount;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.DpKt;

import app.ui.colors.IconSize;
import app.ui.colors.Typography;

public enum ChallengeAmountSize {

    SMALL,
    MEDIUM,
    LARGE,
    ;

    public final TextStyle getTextStyle() {
        return switch (this) {
            case SMALL -> Typography.title22Regular();
            case MEDIUM -> Typography.headline28Regular();
            case LARGE -> Typography.display46Regular();
        };
    }

    public final float getSpacing() {
        return switch (this) {
            case SMALL -> IconSize.Medium.getDp();
            case MEDIUM -> IconSize.Large.getDp();
            // LARGE uses a literal 36 dp instead of an IconSize step, while SMALL and MEDIUM reuse
            // icon sizes.
            case LARGE -> DpKt.getDp(36);
        };
    }
}
