/*
 * An interface only, with no state of its own. Surfaces and PlayerEventAdapter listeners are
 * attached and detached in matching pairs, and load differs from prepare only by its extra,
 * optional pdtUrl.
 */
package streaming.control

import android.view.SurfaceView
import com.jaldavex.streaming.exoplayer.PlayerEventAdapter

/** The player a streaming service hands to its bound clients. */
interface StreamPlayer {
    fun attachSurface(surfaceView: SurfaceView)
    fun detachSurface(surfaceView: SurfaceView)
    fun addListener(eventListener: PlayerEventAdapter)
    fun removeListener(eventListener: PlayerEventAdapter)
    fun prepare(url: String, shouldMute: Boolean)
    fun load(url: String, pdtUrl: String?, shouldMute: Boolean)
    fun play()
    fun pause()
    fun resume()
    fun stop()
    fun mute()
    fun isPlaying(): Boolean
}
