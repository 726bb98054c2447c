/*
 * Turns the Play Core task that looks up app update info into a suspending call. The call resumes
 * with the info when the task succeeds and throws the task's exception when it fails.
 */
package com.jaldavex.update.manager

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateInfoFetcher(private val appUpdateManager: AppUpdateManager) {

    suspend fun fetchAppUpdateInfo(): AppUpdateInfo {
        return suspendCancellableCoroutine { continuation ->
            val task = appUpdateManager.appUpdateInfo
            // A task finishes in at most one of these two ways, so the continuation is resumed no
            // more than once.
            task.addOnSuccessListener { info -> continuation.resume(info) }
            task.addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }
    }
}
