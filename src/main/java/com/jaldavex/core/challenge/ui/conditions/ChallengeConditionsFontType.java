package com.jaldavex.core.challenge.ui.conditions;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;

import app.ui.colors.ColorSchemeKt;

public enum ChallengeConditionsFontType {

    BASIC,
    ALT,
    ;

    /**
     * Every composer.A here has a matching composer.S on every path, including the throwing one.
     * Moving a return or throw must keep them balanced.
     */
    public final long getTextMinimumValues(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(-666484852);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-666484852, changed, -1, "com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType.<get-textMinimumValues> (ChallengeConditionsSpecs.kt:46)");
        }
        // Both branches pass the same p1_2.a.a(composer, p1_2.b) result, and only the
        // ColorSchemeKt getter differs.
        switch (this) {
            case BASIC:
                composer.startReplaceableGroup(-1799736402);
                color = ColorSchemeKt.minimumValuesText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(-1799736350);
                color = ColorSchemeKt.minimumValuesTextAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Unreachable with the current two constants. It still calls S before throwing, so the
            // A opened just above is matched.
            default:
                composer.startReplaceableGroup(-1799737878);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Guarded by the same ComposerKt.G() check as the S call at entry, so R runs only when S
        // did.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Matches the composer.A at method entry, and must come last before returning.
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Same structure as getTextMinimumValues: balanced A/S calls, and BASIC versus ALT picks the
     * plain or Alt legend color.
     */
    public final long getTextMinimumLegends(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(892471762);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(892471762, changed, -1, "com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType.<get-textMinimumLegends> (ChallengeConditionsSpecs.kt:40)");
        }
        switch (this) {
            case BASIC:
                composer.startReplaceableGroup(-1274015715);
                color = ColorSchemeKt.minimumLegendsText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(-1274015661);
                color = ColorSchemeKt.minimumLegendsTextAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-1274016992);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Same A/S pairing as the getters above, choosing the plain or Alt icon tint.
     */
    public final long getTintIcon(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(381076850);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(381076850, changed, -1, "com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType.<get-tintIcon> (ChallengeConditionsSpecs.kt:34)");
        }
        switch (this) {
            case BASIC:
                composer.startReplaceableGroup(408724867);
                color = ColorSchemeKt.conditionsIcon(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(408724919);
                color = ColorSchemeKt.conditionsIconAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(408723791);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
