/*
 * Shows a video card as an Epoxy model: a YouTube player view above the shared card content. bind
 * attaches the player view to the given Lifecycle and registers a listener. When the player is
 * ready, the listener cues the card's video. It also reports play and pause changes through
 * onPlayerStateChanged, keyed by the identifier. unbind undoes both registrations, so a recycled
 * view stops reporting for the old card.
 */
package com.jaldavex.contentcenter.ui.items

import androidx.lifecycle.Lifecycle
import com.jaldavex.contentcenter.ContentCenterLayouts
import com.jaldavex.contentcenter.ui.ContentCenterCardViewState
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import app.contentcenter.binding.ContentCenterVideoBinding

data class ContentCenterItemYoutubeEpoxy(
    private val articleViewState: ContentCenterCardViewState,
    private val lifecycle: Lifecycle,
    private val onCardClicked: (identifier: String) -> Unit,
    private val onPlayerStateChanged: (identifier: String, isPlaying: Boolean) -> Unit
) :
    ViewBindingKotlinModel<ContentCenterVideoBinding>(
        ContentCenterLayouts.contentCenterItemYoutube
    ) {
    /**
     * There is one listener per model instance; it is not a constructor property, so it takes no
     * part in the data class equality.
     */
    private val playerListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            super.onReady(youTubePlayer)
            // bannerUrl is passed as the video id. When it is null, nothing is cued and the player
            // stays empty.
            articleViewState.bannerUrl?.run {
                // cueVideo loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(this, 0f)
            }
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            super.onStateChange(youTubePlayer, state)
            // Only PLAYING (true) and PAUSED (false) are reported. Buffering, ended and the other
            // states produce no callback.
            when (state) {
                PlayerConstants.PlayerState.PLAYING -> {
                    onPlayerStateChanged(articleViewState.identifier, true)
                }
                PlayerConstants.PlayerState.PAUSED -> {
                    onPlayerStateChanged(articleViewState.identifier, false)
                }
                else -> {
                }
            }
        }
    }

    override fun ContentCenterVideoBinding.bind() {
        playerView.run {
            // The player view observes the lifecycle, so it follows the host's pause and destroy
            // events while it is bound.
            lifecycle.addObserver(this)
            addYouTubePlayerListener(playerListener)
        }
        contentView.bindArticle(articleViewState) {
            onCardClicked(articleViewState.identifier)
        }
    }

    /**
     * Without removing these, a reused player view would keep the old lifecycle observer and fire
     * callbacks for the card it showed before.
     */
    override fun ContentCenterVideoBinding.unbind() {
        playerView.run {
            lifecycle.removeObserver(this)
            removeYouTubePlayerListener(playerListener)
        }
    }
}
