package app.providers3

import android.content.Context
import app.grpc.jwt.JwtClientInterceptor
import io.grpc.ClientInterceptor
import regulation6.AppEnvironment
import z80.r0_2

/**
 * Every get() fetches all five dependencies in constructor order and reruns the whole channel
 * build, starting a new builder each time. Nothing is cached here.
 */
class ChannelProvider(
    private val endpoint: n90.a_2<String>,
    private val flipperGrpcInterceptor: n90.a_2<Set<ClientInterceptor>>,
    private val jwtClientInterceptor: n90.a_2<JwtClientInterceptor>,
    private val appEnvironment: n90.a_2<AppEnvironment>,
    private val applicationContext: n90.a_2<Context>,
) : n80.c_2<r0_2> {
    override fun get(): r0_2 =
        provideChannel(
            endpoint.get(),
            flipperGrpcInterceptor.get(),
            jwtClientInterceptor.get(),
            appEnvironment.get(),
            applicationContext.get(),
        )

    companion object {
        // create only stores the five providers. None of them is resolved until get() is called.
        @JvmStatic
        fun create(
            endpoint: n90.a_2<String>,
            flipperGrpcInterceptor: n90.a_2<Set<ClientInterceptor>>,
            jwtClientInterceptor: n90.a_2<JwtClientInterceptor>,
            appEnvironment: n90.a_2<AppEnvironment>,
            applicationContext: n90.a_2<Context>,
        ): ChannelProvider =
            ChannelProvider(
                endpoint,
                flipperGrpcInterceptor,
                jwtClientInterceptor,
                appEnvironment,
                applicationContext,
            )

        // This path always attaches the JWT interceptor. The server-state channel from GrpcClients
        // is never built through this provider.
        fun provideChannel(
            endpoint: String,
            flipperGrpcInterceptor: Set<ClientInterceptor>,
            jwtClientInterceptor: JwtClientInterceptor,
            appEnvironment: AppEnvironment,
            applicationContext: Context,
        ): r0_2 =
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
