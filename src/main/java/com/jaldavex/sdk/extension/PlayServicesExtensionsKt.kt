/*
 * Reports whether Google Play services can be used on this device. Any result other than SUCCESS,
 * or any exception thrown while checking, counts as unavailable.
 */
package com.jaldavex.sdk.extension

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGooglePlayServicesAvailable(): Boolean {
    this.applicationContext
    return try {
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    } catch (throwable: Throwable) {
        false
    }
}
