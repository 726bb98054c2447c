package com.jaldavex.sdk.rx

import io.reactivex.subjects.c_2

/**
 * Serialized so that calls from several threads reach the subject one at a time.
 */
fun <T : Any> c_2<T>.toLastValueSubject(): LastValueSubject<T> {
    return LastValueSubject(this.toSerialized())
}
