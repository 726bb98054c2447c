/*
 * Resolves the colors an input field draws for each of its states during Jetpack Compose
 * composition, reading them from the current MaterialTheme colors through ColorSchemeKt helpers.
 * Each getter opens a replaceable group, may start a trace event, picks a color by state and
 * sometimes by focus, then ends the trace and closes the group before returning. DEFAULT and
 * VALIDATING always share one path, ERROR swaps in error colors for the active and text colors
 * only, and DISABLED fades the default color. Results are returned as packed long color values.
 */
package com.jaldavex.tactics.inputfields;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;
import app.ui.colors.ColorValuesKt;

import kotlin.NoWhenBranchMatchedException;

public enum InputFieldState {
    DEFAULT,
    VALIDATING,
    ERROR,
    DISABLED;

    /**
     * Returns the active color, and focus matters only for DEFAULT and VALIDATING; ERROR ignores
     * focus, and DISABLED fades the unfocused active color even when focused. It must run during
     * composition with the caller's composer, and i is only passed on to traceEventStart.
     */
    public final long getActiveColor(boolean isFocused, Composer composer, int i) {
        long activeColor;
        // Every start group must be matched by an end group before returning, or the composer's
        // group stack is left unbalanced; each branch has its own keyed group so the slot table
        // stays consistent when the branch taken changes between recompositions.
        composer.startReplaceableGroup(843489094);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(843489094, i, -1, "com.jaldavex.tactics.inputfields.InputFieldState.activeColor (InputField.kt:608)");
        }
        switch (this) {
            case DEFAULT:
            case VALIDATING:
                // This is the outer group for the shared branch; the inner focused or unfocused
                // group closes first, then this one.
                composer.startReplaceableGroup(-458160267);
                if (isFocused) {
                    composer.startReplaceableGroup(-458160218);
                    activeColor = ColorSchemeKt.getActiveFocusedColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-458160167);
                    activeColor = ColorSchemeKt.getActiveColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
                break;
            case ERROR:
                composer.startReplaceableGroup(-458160100);
                activeColor = ColorSchemeKt.getErrorColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case DISABLED:
                composer.startReplaceableGroup(-458160017);
                // same color with only its alpha set to 0.4
                activeColor = ColorValuesKt.withAlpha(ColorSchemeKt.getActiveColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.4f);
                composer.endReplaceableGroup();
                break;
            // Only a constant with no case gets here; it opens and closes an empty group before
            // throwing.
            default:
                composer.startReplaceableGroup(-458184204);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return activeColor;
    }

    /**
     * Returns the theme text color for DEFAULT and VALIDATING, the error text color for ERROR, and
     * the faded text color for DISABLED. Unlike the active and placeholder colors, focus plays no
     * part.
     */
    public final long getTextColor(Composer composer, int i) {
        long textColor;
        composer.startReplaceableGroup(-830369882);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-830369882, i, -1, "com.jaldavex.tactics.inputfields.InputFieldState.<get-textColor> (InputField.kt:596)");
        }
        switch (this) {
            case DEFAULT:
            case VALIDATING:
                composer.startReplaceableGroup(-1861086741);
                textColor = ColorSchemeKt.getTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ERROR:
                composer.startReplaceableGroup(-1861086666);
                textColor = ColorSchemeKt.getErrorTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case DISABLED:
                composer.startReplaceableGroup(-1861086575);
                // same color with only its alpha set to 0.4
                textColor = ColorValuesKt.withAlpha(ColorSchemeKt.getTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.4f);
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-1861110314);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textColor;
    }

    /**
     * Works in two steps: focus first picks the focused or plain placeholder color, then the state
     * changes it only for DISABLED, so ERROR keeps the normal placeholder. Example: DISABLED and
     * focused gives the focused placeholder color at 0.4 alpha.
     */
    public final long getPlaceholderColor(boolean isFocused, Composer composer, int i) {
        long placeholderFocusedColor;
        composer.startReplaceableGroup(1187181143);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1187181143, i, -1, "com.jaldavex.tactics.inputfields.InputFieldState.placeholderColor (InputField.kt:620)");
        }
        // The two branches open groups with different keys, and the single endReplaceableGroup
        // after the if closes whichever one was opened.
        if (isFocused) {
            composer.startReplaceableGroup(42348670);
            placeholderFocusedColor = ColorSchemeKt.getPlaceholderFocusedColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        } else {
            composer.startReplaceableGroup(42348709);
            placeholderFocusedColor = ColorSchemeKt.getPlaceholderColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        }
        composer.endReplaceableGroup();
        // This step acts on the color already chosen, so it opens no group; DEFAULT, VALIDATING
        // and ERROR leave the color unchanged.
        switch (this) {
            case DEFAULT:
            case VALIDATING:
            case ERROR:
                break;
            case DISABLED:
                // same color with only its alpha set to 0.4
                placeholderFocusedColor = ColorValuesKt.withAlpha(placeholderFocusedColor, 0.4f);
                break;
            // Unlike the other getters, this fallback opens no group before throwing.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return placeholderFocusedColor;
    }
}
