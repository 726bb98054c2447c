package com.jaldavex.architecture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import disposables.holder.SubscriptionHolder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/**
 * Meant to simplify things the develor has to do like disposing off Rx Disposables and
 * cancelling Coroutine Jobs on specific lifecycle events.
 */
abstract class SimpleBaseViewModel<S : Any, E : Any>(
    appContext: Context,
    initialViewState: S,
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<S>(appContext, initialViewState, savedStateHandle) {

    private val stopDisposables = SubscriptionHolder()
    private val destroyDisposables = SubscriptionHolder()

    private val destroyJobs = mutableListOf<Job>()
    private val stopJobs = mutableListOf<Job>()

    /**
     * Returns the job, so it can be registered right after launch.
     */
    protected fun Job.addStopJob() = this.also { stopJobs.add(it) }

    protected fun Disposable.addDestroyDisposable() {
        destroyDisposables.addDisposable(this)
    }

    @JvmName("addDestroyDisposableOf")
    protected fun addDestroyDisposable(disposable: Disposable) = disposable.addDestroyDisposable()

    protected fun addLifecycleDisposable(disposable: Disposable) {
        stopDisposables.addDisposable(disposable)
    }

    open fun onCreating() = Unit

    open fun onCreated() = Unit

    open fun onStart() = Unit

    open fun onStopping() = Unit

    /**
     * Use this to clear resources which have exactly the same lifetime
     * as one Activity or one Fragment instance,
     * e.g. a RxJava Subscription or Coroutine Job.
     */
    open fun clearStopResources() {
        // Overrides must call super, or stop-scoped disposables and jobs are never released.
        stopDisposables.disposeAll()
        stopJobs.forEach(Job::cancel)
        // Cleared, so a later call cancels only jobs added since.
        stopJobs.clear()
    }

    /**
     * Use this to clear resources which have the lifetime of the ViewModel.
     */
    open fun clearDestroyResources() {
        // Overrides must call super, otherwise destroy-scoped disposables and jobs keep running.
        destroyDisposables.disposeAll()
        destroyJobs.forEach(Job::cancel)
        destroyJobs.clear()
    }

    open fun onDestroying() = Unit
}
