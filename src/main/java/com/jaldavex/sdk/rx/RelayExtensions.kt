/*
 * Wrap a relay's serialized form, which orders concurrent accept calls, inside a LastValueRelay.
 */
package com.jaldavex.sdk.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay

fun <T : Any> BehaviorRelay<T>.toLastValueRelay(): LastValueRelay<T> {
    return LastValueRelay(this.toSerialized())
}

fun <T : Any> ReplayRelay<T>.toReplayRelay(): LastValueRelay<T> {
    return LastValueRelay(this.toSerialized())
}
