package com.jaldavex.grpc.extensions

import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transform
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

private val defaultDelay = 50.milliseconds

/**
 * Buffers the flow and waits [duration] after each emitted value.
 */
fun <T> Flow<T>.delayedBuffer(
    capacity: Int = 1,
    onBufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST,
    duration: Duration = defaultDelay,
): Flow<T> = buffer(capacity, onBufferOverflow).transform {
    emit(it)
    delay(duration)
}

/**
 * Retries the flow up to [retries] times with an exponential delay (2^n seconds) when
 * [predicate] accepts the failure. The attempt count is taken relative to the attempt
 * after which the flow last emitted a value.
 */
fun <T> Flow<T>.retryWithBackoff(
    retries: Int = 6,
    onRetry: (Throwable) -> Unit = {},
    predicate: (cause: Throwable) -> Boolean = { true },
): Flow<T> {
    // Shared by every collection of the returned flow, not reset per collector.
    var initialAttempt = 0L
    var nextAttempt: Long? = null
    return onEach { initialAttempt = nextAttempt ?: 0L }
        .retryWhen { cause, attempt ->
            if (!predicate(cause)) {
                false
            } else {
                // Stored before the limit check because onEach reads it when the restarted flow
                // emits.
                nextAttempt = attempt + 1
                val retryConditionMet = (attempt - initialAttempt) < retries
                if (retryConditionMet) {
                    // A difference of n waits 2^n seconds: 0 gives 1000 ms, 3 gives 8000 ms.
                    val exponentialDelay = (2.0.pow((attempt - initialAttempt).toInt())).times(1000).toLong()
                    delay(exponentialDelay)
                    onRetry(cause)
                }
                retryConditionMet
            }
        }
}

/**
 * Only StatusException matches; any other throwable is never retryable.
 */
fun Throwable.isRetryableGrpcError(): Boolean =
    this is StatusException && setOf(
        Status.UNAVAILABLE.code,
        Status.INTERNAL.code,
        Status.FAILED_PRECONDITION.code,
    ).contains(status.code)

/**
 * A flow read from a gRPC stream as the offer repositories hand it on: buffered and paced like
 * their other streams ([delayedBuffer]), so a slow collector gets the latest state.
 */
fun <T> grpcFlow(flow: Flow<T>): Flow<T> = flow.delayedBuffer()
