/*
 * Holds immutable state for the betting incident display. Its defaults describe a hidden incident
 * with empty texts, a default Single bet and default buttons.
 */
package com.jaldavex.feature.evretix.ui

import com.jaldavex.tactics.buttons.ButtonViewState
import io.MyBetsItemViewState

data class BettingIncidentViewState(
    val isDisplayed: Boolean = false,
    val title: String = "",
    val counter: String = "",
    val description: String = "",
    val bet: MyBetsItemViewState = MyBetsItemViewState.Single(),
    val positiveButtonState: ButtonViewState = ButtonViewState(),
    val negativeButtonState: ButtonViewState = ButtonViewState()
)
