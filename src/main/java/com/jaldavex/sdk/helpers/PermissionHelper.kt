/*
 * Checks and requests runtime permissions for activities and fragments. Both request methods
 * return true without prompting when every permission is already held. Otherwise they start a
 * request and return false, so the outcome arrives later through the launcher or the activity's
 * permission result callback, where allGranted can judge the results.
 */
package com.jaldavex.sdk.helpers

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionHelper {

    @JvmStatic
    fun allGranted(grantResults: IntArray) = grantResults.fold(true) { state, value ->
        state && value == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestPermissionsForFragment(
        fragment: Fragment,
        launchRequest: (Array<String>) -> Unit,
        vararg permissions: String
    ): Boolean =
        fragment.requireActivity().run {
            when {
                !hasPermissions(this, *permissions) -> {
                    // Passes every requested permission, not only the missing ones.
                    launchRequest(arrayOf(*permissions))
                    false
                }
                else -> true
            }
        }

    @JvmStatic
    fun requestPermissions(
        activity: Activity,
        requestCode: Int,
        vararg permissions: String
    ): Boolean =
        when {
            !hasPermissions(activity, *permissions) -> {
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
                false
            }
            else -> true
        }

    @JvmStatic
    fun hasPermissions(
        activity: Activity,
        vararg permissions: String
    ): Boolean {
        // No permissions at all yields true, and after the first false the && skips the remaining
        // checks.
        return permissions.fold(true) { state, value ->
            state && ContextCompat.checkSelfPermission(activity, value) == PackageManager.PERMISSION_GRANTED
        }
    }
}
