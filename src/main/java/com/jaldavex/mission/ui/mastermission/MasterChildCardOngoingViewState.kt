/*
 * Holds what an ongoing child card renders: text, image, progression counts, minimum odds, stake
 * and selection count, and visibility flags. Every property has a default, so
 * MasterChildCardOngoingViewState() builds a blank card, and data-class copy() changes single
 * fields.
 */
package com.jaldavex.mission.ui.mastermission

import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsSpecs as ConditionsSpecs
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarSpecs

/**
 * Internal to this module, even though its sealed parent is public.
 */
internal data class MasterChildCardOngoingViewState(
    val id: String = "",
    val body: String = "",
    val imageUrl: String? = null,
    val progression: Int = 0,
    val pendingProgression: Int = 0,
    val maxProgression: Int = 0,
    val isSegmentIndicatorVisible: Boolean = true,
    val minOdds: String = "",
    val minStake: String = "",
    val minSelectionsCount: Int? = null,
    val conditionsSpecs: ConditionsSpecs = ConditionsSpecs(),
    val progressionSpecs: ChallengeProgressionBarSpecs = ChallengeProgressionBarSpecs(),
    val showProgress: Boolean = false,
    val showRules: Boolean = false,
    val clickable: Boolean = false,
    val isPendingLabelVisible: Boolean = false,
) : MasterCardViewState()
