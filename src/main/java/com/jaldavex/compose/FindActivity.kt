package com.jaldavex.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The Activity this context is or wraps, or null when there is none (an application context).
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
