/*
 * Base for gRPC stubs that hold a channel and call options. withInterceptors wraps the current
 * channel with the given interceptors, then has the subclass build a fresh stub with the same
 * options through newInstance, leaving this stub untouched.
 */
package app.rpc;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.ClientInterceptors;

public abstract class InterceptableStub {
    private final Channel channel;
    private final CallOptions callOptions;

    public final CallOptions getCallOptions() {
        return this.callOptions;
    }

    public final Channel getChannel() {
        return this.channel;
    }

    public final InterceptableStub withInterceptors(ClientInterceptor... interceptors) {
        return this.newInstance(ClientInterceptors.intercept(this.channel, interceptors), this.callOptions);
    }

    protected abstract InterceptableStub newInstance(Channel channel, CallOptions callOptions);

    protected InterceptableStub(Channel channel, CallOptions callOptions) {
        // Both values are checked once here, so the getters never return null.
        this.channel = Preconditions.checkNotNull(channel, "channel");
        this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
    }
}
