package com.jaldavex.core.challenge.ui.progressbar

/**
 * Progression bar view state
 *
 * @property progression Completed progression
 * @property pendingProgression Uncompleted progression
 * @property maximumProgression Total progression
 */
data class ChallengeProgressionBarViewState(
    val progression: Int = 0,
    val pendingProgression: Int = 0,
    val maximumProgression: Int = 0,
    val isPendingLabelVisible: Boolean = false,
    val specs: ChallengeProgressionBarSpecs = ChallengeProgressionBarSpecs()
)
