/*
 * Wraps a replay subject's serialized form in a LastValueSubject.
 */
package com.jaldavex.sdk.rx

import io.reactivex.subjects.ReplaySubject

fun <T : Any> ReplaySubject<T>.toLastValueSubject(): LastValueSubject<T> {
    return LastValueSubject(this.toSerialized())
}
