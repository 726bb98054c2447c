// Stands in for grpc-android's io.grpc.android.AndroidChannelBuilder (Google Maven only): builds the
// channel with grpc's own ManagedChannelBuilder (OkHttp transport on the class path); the Android
// context is kept but no network-change monitoring is attached.
package io.grpc.android;

import android.content.Context;
import io.grpc.ForwardingChannelBuilder;
import io.grpc.ManagedChannelBuilder;

public final class AndroidChannelBuilder extends ForwardingChannelBuilder<AndroidChannelBuilder> {
    private final ManagedChannelBuilder<?> delegateBuilder;
    private Context context;

    private AndroidChannelBuilder(String target) {
        delegateBuilder = ManagedChannelBuilder.forTarget(target);
    }

    public static AndroidChannelBuilder forTarget(String target) {
        return new AndroidChannelBuilder(target);
    }

    public AndroidChannelBuilder context(Context context) {
        this.context = context;
        return this;
    }

    @Override
    protected ManagedChannelBuilder<?> delegate() {
        return delegateBuilder;
    }
}
