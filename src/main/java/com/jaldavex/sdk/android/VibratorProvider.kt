/*
 * Looks up the system vibrator service through the given context.
 */
package com.jaldavex.sdk.android

import android.content.Context
import android.os.Vibrator

/**
 * Gives the device's vibrator.
 */
object VibratorProvider {

    /**
     * VIBRATOR_SERVICE is deprecated on newer Android versions.
     */
    @Suppress("DEPRECATION")
    fun getVibrator(context: Context): Vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
