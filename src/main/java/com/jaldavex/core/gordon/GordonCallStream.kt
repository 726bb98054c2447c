/*
 * Turns a named resource into a stream of JSON strings from a streaming gRPC sync call that stays
 * open only while a user session is active and the app is in the foreground. observeCallWhenActive
 * merges those two states and starts or cancels the call as they change. createCallFlow builds the
 * request, drops heartbeats, logs how late data arrives, retries certain failures, reopens the
 * call when it ends normally, and logs and rethrows any error that is left.
 */
package com.jaldavex.core.gordon

import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import errorreporting.Logger2
import grpc.RequestBuilderHolder
import grpc.SyncCoroutineStub
import io.grpc.Status
import io.grpc.StatusException
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

private typealias ProtobufGordonRequest = grpc.SyncProto.SyncRequest
private typealias ProtobufGordonResponse = grpc.SyncProto.SyncResponse

class GordonCallStream(
    private val stub: SyncCoroutineStub,
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val ioDispatcher: CoroutineContext,
    private val remoteLogger: Logger2
) {

    /**
     * The combined value is not deduplicated, so every emission from either source, even an
     * unchanged true, makes transformLatest cancel the running call and start a new one. combine
     * emits nothing until both sources have emitted once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeCallWhenActive(name: String): Flow<String> =
        combine(
            userManager.observeSessionChanges().asFlow(),
            appLifecycleObserver.distinctForegroundState().asFlow()
        ) { isSessionActive, isForegroundActive ->
            isSessionActive && isForegroundActive
        }.transformLatest { isActive ->
            if (isActive) {
                // Suspends for as long as the call runs; since the call reopens itself on normal
                // completion, it ends only by cancellation or by a rethrown error, which then
                // fails the whole returned flow.
                emitAll(createCallFlow(name))
            } else {
                // Never completes: stays silent until the next activity change
                emitAll(MutableSharedFlow<String>())
            }
        }

    private fun createCallFlow(name: String): Flow<String> {
        // Each call to createCallFlow gets its own flag, and it is shared by every retry of that
        // call: set on each data item, cleared at each decision in the outer retry.
        var hasReceivedAtLeastOneItem = false

        // Logged when the flow is built, before it is collected, including each reopen after
        // completion.
        remoteLogger.log(
            message = "New call",
            event = "Gordon",
            metadata = mapOf(
                "gordon.resource" to name,
                "gordon.event_type" to "new_call",
            )
        )

        // The request is built once and reused by every retry of this call.
        val requestBuilder = RequestBuilderHolder.create(ProtobufGordonRequest.newBuilder())
        requestBuilder.setValue(name)
        val request = requestBuilder.build2()

        // The heartbeat check is an exact string match, and filtered heartbeats never set the
        // received flag.
        return stub.syncFlow(request)
            .filter { it.stringJson != "{\"type\": \"heartbeat\"}" }
            .onEach { response ->
                val delta = Date().time - response.updatedAt

                // delta is local epoch milliseconds minus updatedAt, so data stamped 1000 ms ago
                // logs 1000, while zero or a future stamp (clock skew) logs nothing.
                if (delta > 0) {
                    remoteLogger.log(
                        message = "Data received",
                        event = "Gordon",
                        metadata = mapOf(
                            "gordon.resource" to name,
                            "gordon.event_type" to GORDON_EVENT_TYPE_DATA,
                            "gordon.delta" to delta,
                        )
                    )
                }

                hasReceivedAtLeastOneItem = true
            }
            .retryWithBackoff(
                onRetry = { throwable ->
                    remoteLogger.log(
                        message = "Retried error",
                        event = "Gordon",
                        metadata = mapOf(
                            "gordon.resource" to name,
                            "gordon.event_type" to "retried_error",
                            "gordon.error_type" to (throwable as? StatusException)?.status?.code
                        )
                    )
                },
                predicate = { throwable ->
                    if (throwable is StatusException) {
                        // Only UNAVAILABLE and INTERNAL are retried with backoff; any other
                        // throwable goes on to the outer retry.
                        throwable.status.code == Status.UNAVAILABLE.code ||
                            throwable.status.code == Status.INTERNAL.code
                    } else {
                        false
                    }
                }
            )
            .retry { throwable ->
                val serverClosing =
                    hasReceivedAtLeastOneItem && throwable is StatusException && throwable.status.code == Status.UNAUTHENTICATED.code
                // Clearing here means UNAUTHENTICATED is retried again only after new data
                // arrives. For example: data, then UNAUTHENTICATED, gives an immediate retry; a
                // second UNAUTHENTICATED before any data is not retried and reaches catch.
                hasReceivedAtLeastOneItem = false

                // Logged only when the retry will happen.
                if (serverClosing) {
                    remoteLogger.log(
                        message = "Retried error",
                        event = "Gordon",
                        metadata = mapOf(
                            "gordon.resource" to name,
                            "gordon.event_type" to "retried_error",
                            "gordon.error_type" to (throwable as? StatusException)?.status?.code
                        )
                    )
                }

                serverClosing
            }
            .map(ProtobufGordonResponse::getStringJson)
            .onCompletion { cause ->
                // A normally completed call is reopened after a random delay
                if (cause == null) {
                    // cause is null only on normal completion; cancellation from transformLatest
                    // passes a non-null cause, so a cancelled call is not reopened.
                    remoteLogger.log(
                        message = "Call completion",
                        event = "Gordon",
                        metadata = mapOf(
                            "gordon.resource" to name,
                            "gordon.event_type" to "call_completion",
                        )
                    )
                    // Waits between 0 and 4999 ms, since the upper bound is exclusive.
                    delay(Random.nextLong(0, 5000))
                    // The new flow has its own flag and its own log, and its items pass downstream
                    // through the catch below.
                    emitAll(createCallFlow(name))
                }
            }
            .catch { throwable ->
                if (throwable is StatusException) {
                    val errorType = throwable.status.code
                    // These three codes are logged as events with their code; all other failures
                    // are reported as errors with the exception.
                    if (
                        setOf(
                            Status.UNAVAILABLE.code,
                            Status.INTERNAL.code,
                            Status.UNAUTHENTICATED.code
                        ).contains(errorType)
                    ) {
                        remoteLogger.log(
                            message = "Uncaught error",
                            event = "Gordon",
                            metadata = mapOf(
                                "gordon.resource" to name,
                                "gordon.event_type" to "uncaught_error",
                                "gordon.error_type" to errorType
                            )
                        )
                    } else {
                        remoteLogger.error(
                            tag = "Gordon",
                            message = "Uncaught error",
                            e = throwable,
                            attributes = mapOf(
                                "gordon.resource" to name,
                                "gordon.event_type" to "uncaught_error",
                            )
                        )
                    }
                } else {
                    remoteLogger.error(
                        tag = "Gordon",
                        message = "Uncaught error",
                        e = throwable,
                        attributes = mapOf(
                            "gordon.resource" to name,
                            "gordon.event_type" to "uncaught_error",
                        )
                    )
                }
                // The error is rethrown, so the collector still fails after the log.
                throw throwable
            }
            .flowOn(ioDispatcher)
    }

    companion object {
        /**
         * Event type attached to every data-latency log.
         */
        private const val GORDON_EVENT_TYPE_DATA = "data"
    }
}
