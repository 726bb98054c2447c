/*
 * Holds a lock flag toggled by lock and unlock and publishes each change on lockStream, which
 * starts at false and replays the latest value to new subscribers. The pauseWhenLocked extension
 * uses that stream to hold events while locked.
 */
package com.jaldavex.sdk.navigation

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import app.errors2.reportThrowable
import logging.Logger

class EventLock(private val tagName: String) {
    private val loggingEnabled = true
    private val locked = AtomicBoolean(false)

    val isLocked: Boolean
        get() = locked.get()

    private val lockSubject = BehaviorSubject.createDefault(false).toSerialized()

    val lockStream: Observable<Boolean> = lockSubject.serialize()

    private fun logDebug(message: String): Unit? {
        return tagName?.let { Logger.debug("[$it] $message") }
    }

    private fun logWarning(message: String) {
        if (loggingEnabled) {
            logDebug(message)
        } else {
            IllegalStateException("[$tagName] $message").reportThrowable()
        }
    }

    /**
     * Synchronized so the check and the set cannot interleave with another lock or unlock call;
     * returns true whether or not the lock was already held.
     */
    @Synchronized
    fun lock(): Boolean {
        logDebug("lock() - isLocked:$isLocked")

        if (isLocked) {
            logWarning("lock() already lock ! ($tagName)")
        } else {
            return setLocked(true)
        }
        return isLocked
    }

    @Synchronized
    fun unlock(): Boolean {
        logDebug("unlock() - isLocked:$isLocked")

        if (!isLocked) {
            logWarning("unlock() already unlock ! ($tagName)")
        } else {
            return setLocked(false)
        }
        return isLocked
    }

    private fun setLocked(value: Boolean): Boolean {
        locked.set(value)
        // Emitted after the atomic flag is set, so a subscriber that reads isLocked sees the new
        // value.
        lockSubject.onNext(value)
        return value
    }
}
