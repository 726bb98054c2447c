/*
 * Lifecycle-aware view model that sorts Rx disposables and coroutine jobs into pause, stop and
 * destroy buckets, then releases each bucket when the matching callback arrives. Subclasses
 * register work with the add helpers and react through the open hooks. None of this runs unless
 * the object is added as an observer to a lifecycle. At each closing event the subclass hook runs
 * first and the bucket is released afterwards, so the hook can still use that work.
 */
package com.jaldavex.architecture

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import disposables.holder.SubscriptionHolder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

open class ActivityBaseViewModel<S : Any, E>(
    appContext: Context,
    initialViewState: S,
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<S>(appContext = appContext, initialViewState = initialViewState, savedStateHandle = savedStateHandle), DefaultLifecycleObserver {

    /**
     * A disposable is disposed only at the event of the holder it was added to, not at the others.
     */
    private val destroyDisposables = SubscriptionHolder()
    private val pauseDisposables = SubscriptionHolder()
    private val stopDisposables = SubscriptionHolder()

    /**
     * A job added in onResumed with addPauseJob is cancelled at the next onPause, and one added
     * after that pause waits for the following pause.
     */
    private val pauseJobs = mutableListOf<Job>()
    private val stopJobs = mutableListOf<Job>()
    private val destroyJobs = mutableListOf<Job>()

    /**
     * Returns the same Job, so it can be chained straight after launch.
     */
    protected fun Job.addPauseJob() = this.also { pauseJobs.add(it) }
    protected fun Job.addStopJob() = this.also { stopJobs.add(it) }
    protected fun Job.addDestroyJob() = this.also { destroyJobs.add(it) }

    protected fun Disposable.addDestroyDisposable() {
        destroyDisposables.addDisposable(this)
    }

    /**
     * The extension and this member would have the same JVM signature, since the receiver becomes
     * the first parameter, so this one gets a separate JVM name.
     */
    @JvmName("addDestroyDisposableOf")
    protected fun addDestroyDisposable(disposable: Disposable) = disposable.addDestroyDisposable()

    protected fun Disposable.addPauseDisposable() {
        pauseDisposables.addDisposable(this)
    }

    @JvmName("addPauseDisposableOf")
    protected fun addPauseDisposable(disposable: Disposable) = disposable.addPauseDisposable()

    protected fun Disposable.addStopDisposable() {
        stopDisposables.addDisposable(this)
    }

    @JvmName("addStopDisposableOf")
    protected fun addStopDisposable(disposable: Disposable) = disposable.addStopDisposable()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        onCreated()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        onDestroyed()
        destroyDisposables.disposeAll()
        destroyJobs.forEach(Job::cancel)
        // Emptying the list after cancelling stops cancelled jobs from piling up over repeated
        // cycles.
        destroyJobs.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        onStopped()
        stopDisposables.disposeAll()
        stopJobs.forEach(Job::cancel)
        stopJobs.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackScreen()
        onResumed()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onPaused()
        pauseDisposables.disposeAll()
        pauseJobs.forEach(Job::cancel)
        pauseJobs.clear()
    }

    /**
     * Called once onPause() gets called.
     */
    protected open fun onPaused() = Unit

    /**
     * Tracks the screen view; called each time onResume() gets called, before onResumed().
     */
    protected open fun trackScreen() = Unit

    /**
     * Called once onResume() gets called.
     */
    protected open fun onResumed() = Unit

    /**
     * Called once onStart() gets called.
     */
    protected open fun onStarted() = Unit

    /**
     * Called once onStop() gets called.
     */
    protected open fun onStopped() = Unit

    /**
     * Called once onCreate() gets called.
     */
    protected open fun onCreated() = Unit

    /**
     * Called once onDestroy() gets called.
     */
    protected open fun onDestroyed() = Unit
}
