package com.jaldavex.sdk.rx

import com.jakewharton.rxrelay2.b_2
import com.jakewharton.rxrelay2.ReplayRelay

/**
 * Serialized so that concurrent accept calls reach the relay one at a time.
 */
fun <T : Any> b_2<T>.toLastValueRelay(): LastValueRelay<T> {
    return LastValueRelay(this.toSerialized())
}

fun <T : Any> ReplayRelay<T>.toReplayRelay(): LastValueRelay<T> {
    return LastValueRelay(this.toSerialized())
}
