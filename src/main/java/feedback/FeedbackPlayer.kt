package feedback

import android.content.Context
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.android.VibratorHelper.VibratorType

/**
 * How an effect is played; haptics on by default.
 */
data class FeedbackOptions(val isHapticEnabled: Boolean = true)

fun defaultFeedbackOptions() = FeedbackOptions()

/**
 * Plays an effect from effects.Effects through VibratorHelper (which skips silent mode).
 */
object FeedbackPlayer {
    fun play(context: Context, effect: VibratorType, options: FeedbackOptions) {
        if (options.isHapticEnabled) {
            VibratorHelper.vibrate(context, effect)
        }
    }
}
