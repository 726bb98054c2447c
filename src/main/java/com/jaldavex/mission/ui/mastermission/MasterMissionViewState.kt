/*
 * Immutable state for the master mission view, held in a data class so changes go through copy;
 * the defaults give no cards, no refresh, the CTA and optin animation off, and the rules modal
 * built with false and an empty MissionRulesViewState.
 */
package com.jaldavex.mission.ui.mastermission

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.rules.MissionRulesViewState
import state.LegacyVisibilityState

data class MasterMissionViewState(
    val isRefreshing: Boolean = false,
    val cardViewStates: List<Pair<String, MasterCardViewState>> = emptyList(),
    val showCta: Boolean = false,
    val ctaTitle: AnnotatedStringState = AnnotatedStringState(),
    val showOptinAnimation: Boolean = false,
    val rulesModalViewState: LegacyVisibilityState<MissionRulesViewState> = LegacyVisibilityState(
        false,
        MissionRulesViewState(),
    ),
)
