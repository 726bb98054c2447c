/*
 * Either there is no team to show, or there is an available team with its id, background image and
 * animation url.
 */
package com.jaldavex.offer.popular.ui.myteam

import state.ImageSource

sealed interface MyTeamViewState {

    data object None : MyTeamViewState

    data class Available(
        val id: Long,
        val backgroundImageState: ImageSource,
        val lottieUrl: String,
    ) : MyTeamViewState
}
