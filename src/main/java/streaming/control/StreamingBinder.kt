/*
 * Binder that hands bound clients the StreamPlayer that controls playback.
 */
package streaming.control

import android.os.Binder

class StreamingBinder(
    val streamingControl: StreamPlayer
) : Binder()
