/*
 * Plays a Vibration unless the ringer is silent, choosing the device's default vibrator by API
 * level. It uses the amplitude effect when the device supports it and amplitudeDisabled is false;
 * otherwise it plays the plain timing pattern, taking the fallback's timings when a fallback is
 * given.
 */
package app.display2

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

object VibratorHelper2 {

    /**
     * Shared by every call; while it is true, the amplitude path is skipped.
     */
    private var amplitudeDisabled = false

    fun vibrate(
        context: Context,
        vibration: Vibration,
        fallback: Vibration? = null,
    ) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audio.ringerMode == AudioManager.RINGER_MODE_SILENT)
            return

        val vibrator: Vibrator =
            if (Build.VERSION.SDK_INT >= 31) {
                val v = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                v.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

        // Any exception from the vibrator is logged here and not passed on to the caller.
        try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    vibrator.hasAmplitudeControl() &&
                    !amplitudeDisabled ->
                    vibrator.vibrate(vibration.toVibrationEffect())

                fallback != null ->
                    vibrator.vibrate(fallback.timings(), -1)

                else ->
                    vibrator.vibrate(vibration.timings(), -1)
            }
        } catch (e: Exception) {
            Log.e("Vibrator", "Unable to vibrate", e)
        }
    }
}
