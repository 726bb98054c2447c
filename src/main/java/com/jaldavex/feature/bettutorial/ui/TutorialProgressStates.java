/*
 * Turns a tutorial step number into a ProgressBarViewState. The fill is the step divided by eight,
 * and height, border, animation, shape and flame are always fixed.
 */
package com.jaldavex.feature.bettutorial.ui;

import com.jaldavex.compose.progressbar.ProgressAnimation;
import com.jaldavex.compose.progressbar.ProgressBarViewState;
import com.jaldavex.compose.progressbar.ProgressBorder;
import com.jaldavex.compose.progressbar.ProgressFlame;
import com.jaldavex.compose.progressbar.ProgressHeight;
import com.jaldavex.compose.progressbar.ProgressIndicatorShape;

/**
 * Builds the progress bar state for a tutorial step.
 */
public abstract class TutorialProgressStates {

    /**
     * Public entry point that passes the step unchanged to buildProgressState.
     */
    public static final ProgressBarViewState progressState(int step) {
        return buildProgressState(step);
    }

    private static final ProgressBarViewState buildProgressState(int currentStep) {
        // The fill fraction is currentStep/8 in float arithmetic, so step 2 gives 0.25 and step 8
        // gives 1.0. Nothing clamps it, so step 10 gives 1.25. Border, animation and flame are all
        // built with false flags.
        return new ProgressBarViewState(
            ((float) currentStep) / ((float) 8),
            ProgressHeight.Default.INSTANCE,
            new ProgressBorder(false, com.jaldavex.compose.progressbar.ProgressBarTheme.Light.instance),
            new ProgressAnimation(false, com.jaldavex.compose.progressbar.ProgressBarStyle.None),
            ProgressIndicatorShape.Square.instance,
            new ProgressFlame(false, com.jaldavex.compose.progressbar.FlameSize.Default.INSTANCE)
        );
    }
}
