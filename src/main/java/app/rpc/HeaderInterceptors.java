/*
 * Builds a gRPC client interceptor that attaches one fixed set of metadata to each call it wraps.
 * interceptCall obtains the real call from the next channel and wraps it. When that wrapper
 * starts, it merges the extra headers into the outgoing ones before forwarding start. Every call
 * made through one interceptor shares the same Metadata object, which is read on each start.
 */
package app.rpc;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public abstract class HeaderInterceptors {
    public static ClientInterceptor extraHeaders(Metadata extraHeaders) {
        return new ExtraHeadersInterceptor(extraHeaders);
    }

    private static final class ExtraHeadersInterceptor implements ClientInterceptor {
        private final Metadata extraHeaders;

        @Override
        public ClientCall interceptCall(MethodDescriptor methodDescriptor, CallOptions callOptions, Channel next) {
            return new ExtraHeadersInterceptor.HeadersForwardingCall(next.newCall(methodDescriptor, callOptions));
        }

        /**
         * Forwards the call and merges the extra headers into the outgoing headers when it starts.
         */
        private final class HeadersForwardingCall extends ForwardingClientCall.SimpleForwardingClientCall {
            @Override
            public void start(ClientCall.Listener listener, Metadata headers) {
                // Merging has to come before super.start, because the headers are handed on once
                // the call starts.
                headers.merge(ExtraHeadersInterceptor.this.extraHeaders);
                super.start(listener, headers);
            }

            HeadersForwardingCall(ClientCall call) {
                super(call);
            }
        }

        ExtraHeadersInterceptor(Metadata extraHeaders) {
            super();
            this.extraHeaders = Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        }
    }
}
