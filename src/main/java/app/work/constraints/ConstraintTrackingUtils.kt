package app.work.constraints

import androidx.work.c_2
import androidx.work.impl.utils.futures.SettableFuture
import logging.Logger2

object ConstraintTrackingUtils {

    private val TAG: String = Logger2.tagWithPrefix("ConstraintTrkngWrkr")

    fun getTag() = TAG

    /**
     * Completes the future with c_2.a_2.a() rather than reading it; returns false if it was
     * already completed.
     */
    fun isFailure(future: SettableFuture<c_2.a_2>) = hasFailureResult(future)

    fun isSuccess(future: SettableFuture<c_2.a_2>) = hasSuccessResult(future)

    private fun hasFailureResult(future: SettableFuture<c_2.a_2>) = future.set(c_2.a_2.a())

    private fun hasSuccessResult(future: SettableFuture<c_2.a_2>) = future.set(c_2.a_2.b())

}
