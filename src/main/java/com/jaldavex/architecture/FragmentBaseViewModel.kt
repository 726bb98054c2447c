/*
 * Lifecycle-aware view model that sorts Rx disposables and coroutine jobs into pause, stop and
 * destroy buckets, with no screen-tracking step on resume. Each closing callback calls its
 * subclass hook before disposing and cancelling what was registered for that event. Nothing is
 * released unless this object is added as an observer to a lifecycle.
 */
package com.jaldavex.architecture

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import disposables.holder.SubscriptionHolder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

open class FragmentBaseViewModel<S : Any, E>(
    appContext: Context,
    initialViewState: S,
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<S>(appContext = appContext, initialViewState = initialViewState, savedStateHandle = savedStateHandle), DefaultLifecycleObserver {

    /**
     * A disposable is disposed only when its own holder's event fires; if it is added to two
     * holders, it is disposed at whichever event comes first.
     */
    private val destroyDisposables = SubscriptionHolder()
    private val pauseDisposables = SubscriptionHolder()
    private val stopDisposables = SubscriptionHolder()

    private val pauseJobs = mutableListOf<Job>()
    private val stopJobs = mutableListOf<Job>()
    private val destroyJobs = mutableListOf<Job>()

    protected fun Job.addPauseJob() = this.also { pauseJobs.add(it) }
    protected fun Job.addStopJob() = this.also { stopJobs.add(it) }
    /**
     * Each returns the receiver, so it chains after launch, as in viewModelScope.launch {
     * }.addStopJob().
     */
    protected fun Job.addDestroyJob() = this.also { destroyJobs.add(it) }

    protected fun Disposable.addDestroyDisposable() {
        destroyDisposables.addDisposable(this)
    }

    /**
     * The extension and this member would have the same JVM signature, since the receiver becomes
     * the first parameter, so this one gets its own JVM name.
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

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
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
     * Called once onDestroy() gets called.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The hook runs before the release, so onDestroyed still sees its destroy-scoped work
        // alive.
        onDestroyed()
        destroyDisposables.disposeAll()
        destroyJobs.forEach(Job::cancel)
        destroyJobs.clear()
    }

    /**
     * Called once onStart() gets called.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onStarted()
    }

    /**
     * Called once onStop() gets called.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        onStopped()
        stopDisposables.disposeAll()
        stopJobs.forEach(Job::cancel)
        // The list is emptied after cancelling, so a later stop cancels only the jobs added since
        // the previous one.
        stopJobs.clear()
    }

    protected open fun onCreated() = Unit

    protected open fun onResumed() = Unit

    protected open fun onPaused() = Unit

    protected open fun onDestroyed() = Unit

    protected open fun onStarted() = Unit

    protected open fun onStopped() = Unit
}
