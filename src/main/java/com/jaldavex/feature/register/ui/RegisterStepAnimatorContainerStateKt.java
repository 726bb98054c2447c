/*
 * Composable helper that returns a StepAnimatorState, created on first composition and then reused
 * from the composer's remembered slot. It opens an outer and an inner replaceable group and closes
 * them in reverse order, emitting trace events only while tracing is active.
 */
package com.jaldavex.feature.register.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class RegisterStepAnimatorContainerStateKt {

    public static final StepAnimatorState rememberStepAnimatorContainerState(
            Composer $composer,
            int $changed
    ) {
        $composer.startReplaceableGroup(-417377638);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-417377638, $changed, -1, "com.jaldavex.feature.register.ui.rememberStepAnimatorContainerState (RegisterStepAnimatorContainerState.kt:21)");
        }

        $composer.startReplaceableGroup(-3115400);
        Object rememberedValue = $composer.rememberedValue();
        // Create the state only once and keep it across recompositions
        if (rememberedValue == Composer.a.a()) {
            rememberedValue = new StepAnimatorState(0, 0, 0, 7, null);
            $composer.updateRememberedValue(rememberedValue);
        }

        StepAnimatorState state = (StepAnimatorState)rememberedValue;
        // The inner group must close before the trace ends and before the outer group closes;
        // unbalanced start and end calls would corrupt the composer's group structure.
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return state;
    }
}
