package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.feature.bettutorial.ui.TutorialStep
import visibility.Visibility

/**
 * itemData is List<Any>, so whatever renders it must check item types at runtime.
 */
data class PopularStepViewState(
    val itemData: List<Any> = emptyList(),
    val bottomTabs: Visibility = Visibility.Gone,
    val stepViewState: TutorialStep = TutorialStep.None
)
