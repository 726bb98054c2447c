/*
 * Vibrates the device for one of three fixed lengths, but does nothing while the ringer is in
 * silent mode. It uses the one-shot effect API from Android O onward and the plain duration call
 * on older levels. Any exception from the vibrator is wrapped and logged rather than thrown.
 */
package com.jaldavex.sdk.android

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import logging.Logger

object VibratorHelper {
    /**
     * Each constant's value is the vibration length in milliseconds; for example, MEDIUM vibrates
     * for 100 ms at the default amplitude.
     */
    enum class VibratorType(val timeInMillis: Long) {
        LIGHT(4),
        MEDIUM(100),
        HIGH(400)
    }

    @JvmStatic
    fun vibrate(context: Context, vibratorType: VibratorType) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return
        }

        val v: Vibrator = VibratorProvider.getVibrator(context)
        // Vibrate for given duration
        val time = vibratorType.timeInMillis

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(time)
            }
        } catch (e: Exception) {
            class CannotVibrateException(source: Throwable) : Exception(source)
            Logger.error(CannotVibrateException(e))
        }
    }
}
