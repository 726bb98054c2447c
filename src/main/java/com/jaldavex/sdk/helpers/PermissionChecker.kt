/*
 * Reports whether the app holds a single runtime permission, checked through ContextCompat against
 * the stored context, and treats any result other than PERMISSION_GRANTED as not held.
 */
package com.jaldavex.sdk.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val appContext: Context) {
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
}
