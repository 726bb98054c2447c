/*
 * Assigns a StreamingPlayerController to the exoPlayerManager property of a
 * StreamingMediaPlayerService through the static inject function, which Java can call.
 */
package streaming.control

import com.jaldavex.streaming.exoplayer.StreamingPlayerController
import com.jaldavex.streaming.service.StreamingMediaPlayerService

abstract class StreamingInjector {
    companion object {

        @JvmStatic
        fun inject(
            instance: StreamingMediaPlayerService,
            exoPlayerManager: StreamingPlayerController
        ) {
            instance.exoPlayerManager = exoPlayerManager
        }
    }
}
