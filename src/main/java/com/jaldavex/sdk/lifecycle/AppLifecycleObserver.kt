/*
 * Turns lifecycle start and stop callbacks into a BehaviorSubject of foreground state that starts
 * at false. It exposes that state as deduplicated streams, a one-time wait for the first true
 * value, and a synchronous read.
 */
package com.jaldavex.sdk.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class AppLifecycleObserver: DefaultLifecycleObserver {
    private val foregroundSubject = BehaviorSubject.createDefault(false)
    private var hasSeenForeground = false

    override fun onStart(owner: LifecycleOwner) {
        foregroundSubject.onNext(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        foregroundSubject.onNext(false)
    }

    /**
     * Emits when the state becomes false; because the subject replays its current value,
     * subscribing while it is false emits once immediately.
     */
    fun foregroundEvents(): Observable<Unit> = distinctForegroundState()
        .filter { !it }
        .map { Unit }

    fun backgroundEvents(): Observable<Unit> = distinctForegroundState()
        .filter { it }
        .map { Unit }

    fun distinctForegroundState(): Observable<Boolean> = foregroundSubject.distinctUntilChanged()

    /**
     * hasSeenForeground is read when this is called, so a Single created earlier still waits on
     * the subject.
     */
    fun awaitFirstForeground(): Single<Boolean> = if(hasSeenForeground) {
        Single.just(true)
    } else {
        foregroundSubject.filter { it }.firstOrError().doOnSuccess { hasSeenForeground = true }
    }

    fun isForeground(): Boolean = foregroundSubject.value!!
}
