/*
 * Holds the log tag and two helpers that complete a SettableFuture with either a WorkManager
 * failure or a success result. Neither helper reads the future's current state.
 */
package app.work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

object ConstraintTrackingUtils {

    /**
     * WorkManager's Logger adds its shared prefix to this name.
     */
    private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

    fun getTag() = TAG

    /**
     * Completes the future with ListenableWorker.Result.failure() rather than reading it; returns false if it was
     * already completed.
     */
    fun isFailure(future: SettableFuture<ListenableWorker.Result>) = hasFailureResult(future)

    /**
     * Sets Result.success() on the future and returns false if the future was already completed,
     * just as isFailure does with failure().
     */
    fun isSuccess(future: SettableFuture<ListenableWorker.Result>) = hasSuccessResult(future)

    private fun hasFailureResult(future: SettableFuture<ListenableWorker.Result>) = future.set(ListenableWorker.Result.failure())

    private fun hasSuccessResult(future: SettableFuture<ListenableWorker.Result>) = future.set(ListenableWorker.Result.success())

}
