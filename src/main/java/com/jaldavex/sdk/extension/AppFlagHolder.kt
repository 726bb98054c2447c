/*
 * Holds one flag computed a single time, at construction, from the application context.
 */
package com.jaldavex.sdk.extension

import android.content.Context

class AppFlagHolder(appContext: Context) {

    val enabled = appContext.isGooglePlayServicesAvailable()
}
