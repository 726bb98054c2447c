/*
 * Wraps each outgoing gRPC call so that its listener reports the final status code to this
 * interceptor, which keeps one failure counter shared by every call made through it. The counter
 * and the relay are guarded by the interceptor's monitor. The reset timer starts only after an
 * emission, so failures before the first emission build up until an event fires.
 */
package com.jaldavex.serverstate.network

import com.jakewharton.rxrelay2.PublishRelay
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * gRPC interceptor that counts FAILED_PRECONDITION statuses and emits an event once more than
 * three have been seen. The count is cleared on emission and again one minute later.
 */
public class GrpcStatusInterceptor : ClientInterceptor {

    private val statusRelay: PublishRelay<Unit> = PublishRelay.create()
    private var timerSubscription: Disposable? = null
    private var failureCount = 0
    public val statusEvents: Observable<Unit> = statusRelay

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel,
    ): ClientCall<ReqT, RespT> {
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
            next.newCall(method, callOptions),
        ) {
            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                // Swapping in the wrapping listener at start is what lets onClose be observed for
                // this call.
                super.start(StatusCheckingCallListener(responseListener, this@GrpcStatusInterceptor), headers)
            }
        }
    }

    private fun recordStatus(code: Status.Code) {
        synchronized(this) {
            // Other codes, OK included, leave the count as it is rather than clearing it; the
            // fourth FAILED_PRECONDITION raises it to 4 and triggers the emission.
            if (code == Status.Code.FAILED_PRECONDITION) failureCount++

            if (failureCount > 3) {
                statusRelay.accept(Unit)
                failureCount = 0
                scheduleReset()
            }
        }
    }

    private fun scheduleReset() {
        // Disposing the previous timer keeps only one reset pending, so each emission restarts the
        // one-minute window.
        timerSubscription?.dispose()
        timerSubscription = Observable.timer(1, TimeUnit.MINUTES).subscribe {
            synchronized(this) { failureCount = 0 }
        }
    }

    private class StatusCheckingCallListener<RespT>(
        delegate: ClientCall.Listener<RespT>,
        private val interceptor: GrpcStatusInterceptor,
    ) : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(delegate) {

        override fun onClose(status: Status, trailers: Metadata) {
            // The caller's listener sees the close before the status is recorded, so any emission
            // happens after that listener has run.
            super.onClose(status, trailers)
            interceptor.recordStatus(status.code)
        }
    }

    public companion object
}
