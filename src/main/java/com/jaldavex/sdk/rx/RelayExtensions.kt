package com.jaldavex.sdk.rx

import com.jakewharton.rxrelay2.b_2
import com.jakewharton.rxrelay2.e_2

/**
 * Serialized so that concurrent accept calls reach the relay one at a time.
 */
fun <T : Any> b_2<T>.toLastValueRelay(): LastValueRelay<T> {
    return LastValueRelay(this.toSerialized())
}

fun <T : Any> e_2<T>.toReplayRelay(): LastValueRelay<T> {
    return LastValueRelay(this.toSerialized())
}
