package effects

import com.jaldavex.sdk.android.VibratorHelper.VibratorType

/**
 * Haptic effects the screens play through feedback.FeedbackPlayer.
 */
object Effects {
    /**
     * A notification sliding in: one medium vibration.
     */
    fun notification(): VibratorType = VibratorType.MEDIUM
}
