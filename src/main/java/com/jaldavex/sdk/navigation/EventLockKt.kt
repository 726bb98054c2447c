package com.jaldavex.sdk.navigation

import hu.akarnokd.rxjava2.operators.ObservableTransformers
import io.reactivex.Observable

/**
 * Observable pauseWhenLocked strategy.
 * Take the event locked stream and adds pausing operator to the source.
 * If the stream is unlocked, events will be pass through
 * If it change to locked, events will be caught (buffer in FIFO order) and emitted as soon as it change to "unlocked".
 *
 * Usage :
 * emitterOfEvents.pauseWhenLocked(eventLock)
 * @receiver Observable<T>
 * @param eventLock EventLock
 * @return Observable<T>
 */
fun <T> Observable<T>.pauseWhenLocked(eventLock: EventLock): Observable<T> = compose(ObservableTransformers.valve<T>(eventLock.lockStream.map { it.not() }))
