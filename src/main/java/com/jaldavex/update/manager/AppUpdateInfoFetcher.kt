package com.jaldavex.update.manager

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import v30.a_2
import v30.b_2

class AppUpdateInfoFetcher(private val appUpdateManager: b_2) {

    /**
     * Suspends until the success or failure listener fires. No cancellation handler is registered,
     * so cancelling leaves the task running.
     */
    suspend fun fetchAppUpdateInfo(): a_2 {
        return suspendCancellableCoroutine { continuation ->
            val task = appUpdateManager.a()
            task.g { info -> continuation.resume(info) }
            task.e { exception -> continuation.resumeWithException(exception) }
        }
    }
}
