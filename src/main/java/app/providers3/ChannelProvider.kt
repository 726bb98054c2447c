/*
 * Turns five injected values into one gRPC ManagedChannel for the dependency graph. `get` reads
 * each Provider when it is called and passes the values to the static `provideChannel`, so both
 * routes build the channel in the same way through `GrpcClients.createChannel`. The static
 * `create` only builds the factory object and builds no channel.
 */
package app.providers3

import android.content.Context
import app.grpc.jwt.JwtClientInterceptor
import io.grpc.ClientInterceptor
import regulation6.AppEnvironment
import io.grpc.ManagedChannel

class ChannelProvider(
    private val endpoint: javax.inject.Provider<String>,
    private val flipperGrpcInterceptor: javax.inject.Provider<Set<ClientInterceptor>>,
    private val jwtClientInterceptor: javax.inject.Provider<JwtClientInterceptor>,
    private val appEnvironment: javax.inject.Provider<AppEnvironment>,
    private val applicationContext: javax.inject.Provider<Context>,
) : dagger.internal.Factory<ManagedChannel> {
    /**
     * Every call reads all five providers again and builds a new channel, so any reuse of one
     * channel depends on how the graph wraps this factory.
     */
    override fun get(): ManagedChannel =
        provideChannel(
            endpoint.get(),
            flipperGrpcInterceptor.get(),
            jwtClientInterceptor.get(),
            appEnvironment.get(),
            applicationContext.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            endpoint: javax.inject.Provider<String>,
            flipperGrpcInterceptor: javax.inject.Provider<Set<ClientInterceptor>>,
            jwtClientInterceptor: javax.inject.Provider<JwtClientInterceptor>,
            appEnvironment: javax.inject.Provider<AppEnvironment>,
            applicationContext: javax.inject.Provider<Context>,
        ): ChannelProvider =
            ChannelProvider(
                endpoint,
                flipperGrpcInterceptor,
                jwtClientInterceptor,
                appEnvironment,
                applicationContext,
            )

        // `checkNotNull` returns the channel unchanged, or throws NullPointerException with the
        // message below if `createChannel` gives null, so a null channel fails here rather than in
        // a consumer.
        fun provideChannel(
            endpoint: String,
            flipperGrpcInterceptor: Set<ClientInterceptor>,
            jwtClientInterceptor: JwtClientInterceptor,
            appEnvironment: AppEnvironment,
            applicationContext: Context,
        ): ManagedChannel =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createChannel(
                    endpoint,
                    flipperGrpcInterceptor,
                    jwtClientInterceptor,
                    appEnvironment,
                    applicationContext,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
