/*
 * Cold flow that emits Unit at once, then after every delay, until cancelled.
 */
package com.jaldavex.sdk.polling

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * duration is in milliseconds, the unit of delay.
 */
fun tickerFlow(duration:Long) = flow {
    while (true) {
        emit(Unit)
        delay(duration)
    }
}
