/*
 * Supplies stepper colors from the current MaterialTheme colors for the two stepper styles. All
 * three getters follow one pattern: start a trace event if tracing is active, then check ordinal.
 * That check picks the primary or alt theme color inside its own replaceable group, and the trace
 * event ends afterwards. PRIMARY gets the non-alt color and PRIMARY_ALT the alt variant, for the
 * counter text and for filled and unfilled steps.
 */
package com.jaldavex.tactics.steppers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.MaterialTheme;
import app.ui.colors.ColorSchemeKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

public enum StepperType {
    PRIMARY,
    PRIMARY_ALT;

    /**
     * Read-only list of PRIMARY and PRIMARY_ALT in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Color for the counter text: text primary for PRIMARY, text primary alt for PRIMARY_ALT. The
     * changed bitmask is passed only to the trace event.
     */
    public final long getCounterTextColor(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2125720988, changed, -1, "com.jaldavex.tactics.steppers.StepperType.<get-counterTextColor> (Stepper.kt:75)");
        }
        // ordinal() is called again in each test; with two constants, 0 means PRIMARY and 1 means
        // PRIMARY_ALT.
        if (ordinal() == 0) {
            composer.startReplaceableGroup(-1967757885);
            color = ColorSchemeKt.getTextPrimaryColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (ordinal() == 1) {
            composer.startReplaceableGroup(-1967757825);
            color = ColorSchemeKt.getTextPrimaryAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            // Neither constant reaches this branch; the empty group keeps start and end calls
            // paired before throwing.
            composer.startReplaceableGroup(-1967760231);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Background of a filled step: the step filled color for PRIMARY and its alt variant for
     * PRIMARY_ALT, chosen exactly as in getCounterTextColor.
     */
    public final long getStepFilledBackgroundColor(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1860635710, changed, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepFilledBackgroundColor> (Stepper.kt:83)");
        }
        if (ordinal() == 0) {
            composer.startReplaceableGroup(-809725102);
            color = ColorSchemeKt.getStepFilledColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (ordinal() == 1) {
            composer.startReplaceableGroup(-809725041);
            color = ColorSchemeKt.getStepFilledAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-809727702);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Background of an unfilled step, chosen the same way between the unfilled color and its alt
     * variant.
     */
    public final long getStepUnfilledBackgroundColor(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1021650228, changed, -1, "com.jaldavex.tactics.steppers.StepperType.<get-stepUnfilledBackgroundColor> (Stepper.kt:91)");
        }
        if (ordinal() == 0) {
            composer.startReplaceableGroup(-1638519786);
            color = ColorSchemeKt.getStepUnfilledColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (ordinal() == 1) {
            composer.startReplaceableGroup(-1638519719);
            color = ColorSchemeKt.getStepUnfilledAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1638522639);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
