// Stand-in for android-youtube-player's YouTubePlayerView (not served by Maven Central): an empty
// view that keeps its listeners; no web player is loaded on the host, so it never becomes ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    private val listeners = mutableSetOf<YouTubePlayerListener>()

    fun addYouTubePlayerListener(listener: YouTubePlayerListener): Boolean = listeners.add(listener)

    fun removeYouTubePlayerListener(listener: YouTubePlayerListener): Boolean = listeners.remove(listener)
}
