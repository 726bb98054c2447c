/*
 * Holds the popular step's screen state, which starts with no items, hidden bottom tabs and no
 * tutorial step.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.BottomTab
import visibility.Visibility

data class PopularStepViewState(
    val itemData: List<Any> = emptyList(),
    val bottomTabs: Visibility<List<BottomTab>> = Visibility.Gone,
    val stepViewState: TutorialStep = TutorialStep.None
)
