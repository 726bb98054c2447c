/*
 * Gives every listener of this type empty bodies for five player callbacks, so a subclass
 * overrides only the events it needs and inherits the rest as no-ops.
 */
package com.jaldavex.streaming.exoplayer

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks

/**
 * Abstract, so it can't be created directly; the controller's listener methods accept only this
 * type.
 */
abstract class PlayerEventAdapter : Player.Listener {


    override fun onIsLoadingChanged(value: Boolean) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, value: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }


}
