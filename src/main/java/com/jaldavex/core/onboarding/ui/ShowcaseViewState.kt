/*
 * Showcase state: progress value, bar style and target specs, defaulting to 0, SIMPLE and default
 * specs.
 */
package com.jaldavex.core.onboarding.ui

import com.jaldavex.tactics.progressbars.ProgressBarType

data class ShowcaseViewState(
    val progression: Int = 0,
    val progressType: ProgressBarType = ProgressBarType.SIMPLE,
    val specs: ShowcaseSpecs = ShowcaseSpecs()
)
