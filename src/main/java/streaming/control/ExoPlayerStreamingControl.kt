/*
 * Implements StreamPlayer by forwarding each call to a StreamingPlayerController and keeps no
 * state of its own. Callers attach a surface and listeners, start a stream with prepare or load,
 * then drive playback with play, pause, resume, stop and mute.
 */
package streaming.control

import android.view.SurfaceView
import com.jaldavex.streaming.exoplayer.PlayerEventAdapter
import com.jaldavex.streaming.exoplayer.StreamingPlayerController

class ExoPlayerStreamingControl(private val exoPlayerManager: StreamingPlayerController) :
    StreamPlayer {
    override fun attachSurface(surfaceView: SurfaceView) {
        exoPlayerManager.setPlayerView(surfaceView)
    }

    override fun detachSurface(surfaceView: SurfaceView) {
        exoPlayerManager.clearSurface(surfaceView)
    }

    override fun addListener(eventListener: PlayerEventAdapter) {
        exoPlayerManager.addEventListener(eventListener)
    }

    override fun removeListener(eventListener: PlayerEventAdapter) {
        exoPlayerManager.removeEventListener(eventListener)
    }

    /**
     * Starts HLS playback of url, muted when shouldMute is true.
     */
    override fun prepare(url: String, shouldMute: Boolean) {
        exoPlayerManager.playHls(url, shouldMute)
    }

    /**
     * DASH counterpart of prepare, which also passes the optional pdtUrl.
     */
    override fun load(url: String, pdtUrl: String?, shouldMute: Boolean) {
        exoPlayerManager.playDash(url, pdtUrl, shouldMute)
    }

    override fun play() {
        exoPlayerManager.startWhenPlayable()
    }

    override fun pause() {
        exoPlayerManager.pause()
    }

    /**
     * Same call as play, so resuming and starting behave identically.
     */
    override fun resume() {
        exoPlayerManager.startWhenPlayable()
    }

    override fun stop() {
        exoPlayerManager.stop()
    }

    override fun mute() {
        exoPlayerManager.mute()
    }

    /**
     * Reports the controller's isActive flag.
     */
    override fun isPlaying(): Boolean {
        return exoPlayerManager.isActive
    }
}
