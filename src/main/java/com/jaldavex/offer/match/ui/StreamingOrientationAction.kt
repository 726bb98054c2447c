/*
 * Applies a captured header state to the streaming player and the orientation view model. Playing
 * starts playback and enables fullscreen; otherwise playback stops, fullscreen is disabled and
 * forcing is cleared.
 */
package com.jaldavex.offer.match.ui

import app.binding2.MatchPageBinding
import com.jaldavex.streaming.orientation.OrientationViewModel

internal class StreamingOrientationAction(
    private val state: MatchHeaderViewState,
    private val thisRun: MatchPageBinding,
    private val matchFragment: MatchFragment
) : () -> Unit {
    override fun invoke() {
        // The state is fixed at construction, so a later call still acts on this snapshot.
        if (state.isStreamingPlaying) {
            thisRun.streamingContainer.startPlayback()
            matchFragment.orientationViewModel.enableFullscreen()
        } else {
            thisRun.streamingContainer.stopPlayback()
            with(matchFragment.orientationViewModel) {
                disableFullscreen()
                setForced(false)
            }
        }
    }
}
