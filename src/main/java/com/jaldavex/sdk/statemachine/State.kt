/*
 * Base class for machine states. Subclasses start work in onEnter and register Rx disposables and
 * coroutine jobs with addTo. onExit then disposes and cancels everything that was registered.
 */
package com.jaldavex.sdk.statemachine

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

abstract class State {

    private val disposables = CompositeDisposable()
    private val jobs = arrayListOf<Job>();

    open fun onEnter(eventEmitter: StateMachineListener) {

    }

    /**
     * addTo is a member extension, so it can only be called inside a State. It adds to the lists
     * of the state passed in, which may be a different state.
     */
    fun Disposable.addTo(state: State): Disposable {
        state.disposables.add(this)
        return this
    }

    fun Job.addTo(state: State): Job {
        state.jobs.add(this)
        return this
    }

    /**
     * An override of onExit must call super, or the registered subscriptions and jobs keep
     * running.
     */
    open fun onExit() {
        disposables.clear()
        for(job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

}
