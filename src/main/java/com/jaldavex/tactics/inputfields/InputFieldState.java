package com.jaldavex.tactics.inputfields;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.u1_2;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * VALIDATING is colored exactly like DEFAULT in all three getters below.
 */
public enum InputFieldState {
    DEFAULT,
    VALIDATING,
    ERROR,
    DISABLED;

    /**
     * Focus only matters for DEFAULT and VALIDATING; ERROR and DISABLED ignore isFocused.
     */
    public final long getActiveColor(boolean isFocused, k_2 composer, int i) {
        long activeColor;
        // This outer composer.A is closed by the last composer.S before return, after n_2.R.
        composer.A(843489094);
        if (n_2.G()) {
            n_2.S(843489094, i, -1, "com.jaldavex.tactics.inputfields.InputFieldState.activeColor (InputField.kt:608)");
        }
        switch (this) {
            case DEFAULT:
            case VALIDATING:
                // This composer.A is closed only after the inner pair for either focus branch has
                // closed.
                composer.A(-458160267);
                if (isFocused) {
                    composer.A(-458160218);
                    activeColor = ColorSchemeKt.getActiveFocusedColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                    composer.S();
                } else {
                    composer.A(-458160167);
                    activeColor = ColorSchemeKt.getActiveColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                    composer.S();
                }
                composer.S();
                break;
            case ERROR:
                composer.A(-458160100);
                activeColor = ColorSchemeKt.getErrorColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case DISABLED:
                // DISABLED dims the unfocused active color, so a focused disabled field looks the
                // same as an unfocused one.
                composer.A(-458160017);
                // same color with only its alpha set to 0.4
                activeColor = u1_2.o(ColorSchemeKt.getActiveColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
                composer.S();
                break;
            default:
                composer.A(-458184204);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return activeColor;
    }

    /**
     * Takes no focus input: DISABLED dims the default text color, while ERROR uses its own.
     */
    public final long getTextColor(k_2 composer, int i) {
        long textColor;
        composer.A(-830369882);
        if (n_2.G()) {
            n_2.S(-830369882, i, -1, "com.jaldavex.tactics.inputfields.InputFieldState.<get-textColor> (InputField.kt:596)");
        }
        switch (this) {
            case DEFAULT:
            case VALIDATING:
                composer.A(-1861086741);
                textColor = ColorSchemeKt.getTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case ERROR:
                composer.A(-1861086666);
                textColor = ColorSchemeKt.getErrorTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case DISABLED:
                composer.A(-1861086575);
                // same color with only its alpha set to 0.4
                textColor = u1_2.o(ColorSchemeKt.getTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
                composer.S();
                break;
            default:
                composer.A(-1861110314);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return textColor;
    }

    /**
     * Focus is resolved first for every state; DISABLED then dims whichever color was picked, e.g.
     * the focused placeholder at 0.4 alpha.
     */
    public final long getPlaceholderColor(boolean isFocused, k_2 composer, int i) {
        long placeholderFocusedColor;
        composer.A(1187181143);
        if (n_2.G()) {
            n_2.S(1187181143, i, -1, "com.jaldavex.tactics.inputfields.InputFieldState.placeholderColor (InputField.kt:620)");
        }
        if (isFocused) {
            composer.A(42348670);
            placeholderFocusedColor = ColorSchemeKt.getPlaceholderFocusedColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        } else {
            composer.A(42348709);
            placeholderFocusedColor = ColorSchemeKt.getPlaceholderColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        }
        // One composer.S closes whichever of the two composer.A calls above ran.
        composer.S();
        // ERROR keeps the plain placeholder color, unlike the active and text colors.
        switch (this) {
            case DEFAULT:
            case VALIDATING:
            case ERROR:
                break;
            case DISABLED:
                // same color with only its alpha set to 0.4
                placeholderFocusedColor = u1_2.o(placeholderFocusedColor, 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return placeholderFocusedColor;
    }
}
