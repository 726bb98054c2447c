/*
 * Dialog button layouts, each mapped to the ButtonType its buttons use.
 */
package com.jaldavex.compose.widget.dialog;

import com.jaldavex.tactics.modals.ButtonType;

public enum DialogButtonLayout {

    ONE_BUTTON_TERTIARY,
    TWO_BUTTONS_PRIMARY;

    public final ButtonType getButtonVariant() {
        // The switch expression is exhaustive, so a new constant will not compile until it is
        // mapped here.
        return switch (this) {
            case ONE_BUTTON_TERTIARY -> ButtonType.TERTIARY;
            case TWO_BUTTONS_PRIMARY -> ButtonType.PRIMARY;
        };
    }
}
