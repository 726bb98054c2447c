/*
 * Turns an optional my-team id into view state. With an id it builds Available, whose image and
 * animation urls are fixed paths appended to damUrl. A null id yields None.
 */
package com.jaldavex.offer.popular.ui.myteam

import state.ImageSource

class MyTeamStateFactory(
    private val damUrl: String,
) {

    fun mapToState(
        id: Long?,
    ): MyTeamViewState {
        // damUrl is joined with no separator, so it must end with its own slash for the paths to
        // form valid urls.
        return if (id != null) {
            MyTeamViewState.Available(
                id = id,
                backgroundImageState = ImageSource.Url(
                    url = "$damUrl${IMAGE_CARD}",
                ),
                lottieUrl = "$damUrl${ANIM_CARD}",
            )
        } else {
            MyTeamViewState.None
        }
    }

    companion object {

        private const val IMAGE_CARD = "offering/images/my-team/my_team_card.png"
        private const val ANIM_CARD = "offering/animations/my-team/my_team_animation.json"
    }
}
