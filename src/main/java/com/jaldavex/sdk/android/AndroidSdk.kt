package com.jaldavex.sdk.android

import android.content.Context

/**
 * The device services a view model may call, bound to the application context.
 */
class AndroidSdk(private val appContext: Context) {

    fun vibrate(vibratorType: VibratorHelper.VibratorType) {
        VibratorHelper.vibrate(appContext, vibratorType)
    }
}
