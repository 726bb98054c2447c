/*
 * Tracks named locks so several callers can hold a lock at once. Lock and unlock add or remove a
 * name and move a counter under one monitor, then push "count above zero" to a replaying stream
 * that starts at false. For example, lock("a"), lock("b") and unlock("a") emit true three times,
 * and only unlock("b") emits false. A repeated lock name or an unknown unlock name is reported and
 * changes nothing.
 */
package com.jaldavex.sdk.navigation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import errorreporting.CrashlyticsTree

/**
 * To be used like this:
 *
 * ```
 * // on the receiving side
 * // return the stream and allow for subscribing to single emissions from the stream
 * val lockStateStream: Observable<Boolean> = lockManager.getLockStateStream()
 * ```
 * AND
 * ```
 * // on the sending side
 * // first, set a lock
 * lockManager.lock("<some-name-to-uniquely-identify-this-lock>")
 * // ... do some stuff ...
 * lockManager.unlock("<some-name-to-uniquely-identify-this-lock>")
 * ```
 */
class LockManager {

    private val lockCount = AtomicInteger(0)

    private val lockNames = mutableSetOf<String>()

    /**
     * Replays the latest state to each new subscriber, and that state is false before any lock.
     */
    private val lockStateSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val lockStateStream = lockStateSubject.serialize()

    /**
     * No lock is taken until the returned Completable is subscribed and the delay ends, and
     * disposing it earlier takes none.
     */
    fun lockAfterDelay(debugLockName: String, delayMs: Long = 2000): Completable {
        return Completable.timer(delayMs, TimeUnit.MILLISECONDS).doOnComplete {
            lock(debugLockName)
        }
    }

    fun getLockStateStream(): Observable<Boolean> = lockStateStream

    /**
     * Reads the atomic counter without taking the monitor.
     */
    fun isLocked(): Boolean = lockCount.get() > 0

    @Synchronized
    fun lock(debugLockName: String, reportIssue: Boolean = true): Boolean {
        // A name already held leaves the count unchanged, so each distinct name counts only once.
        if (debugLockName !in lockNames) {
            Logger.d("Locking $debugLockName ${lockCount.get()} -> ${lockCount.get() + 1}")
            lockNames.add(debugLockName)
            val locked = lockCount.incrementAndGet() > 0
            lockStateSubject.onNext(locked)
            return locked
        } else {
            if (reportIssue) CrashlyticsTree.report(IllegalStateException("Re-locking on the same lock name! ($debugLockName)"))
            else Logger.e("Re-locking on the same lock name! ($debugLockName)")
        }

        return isLocked()
    }

    @Synchronized
    fun unlock(debugLockName: String, reportIssue: Boolean): Boolean {
        if (debugLockName in lockNames) {
            if (lockCount.get() > 0) {
                Logger.d("Unlocking $debugLockName ${lockCount.get()} -> ${lockCount.get() - 1}")
                lockNames.remove(debugLockName)
                val locked = lockCount.decrementAndGet() > 0
                lockStateSubject.onNext(locked)
                return locked
            } else {
                if (reportIssue) CrashlyticsTree.report(IllegalStateException("Negative lock count! ($debugLockName)"))
                else Logger.e("Negative lock count! ($debugLockName)")
            }
        } else {
            if (reportIssue) CrashlyticsTree.report(IllegalStateException("Un-locking with a name not present! ($debugLockName)"))
            else Logger.e("Un-locking with a name not present! ($debugLockName)")
        }

        // A failed unlock leaves the count, the names and the stream untouched and returns the
        // current state.
        return isLocked()
    }
}
