/*
 * Builds gRPC channels and wraps them in the typed stubs that the provider classes hand out. Both
 * channel builders choose plaintext or TLS from the environment, add interceptors, bind the
 * Android context and build. They differ only in the interceptors they install. Each stub method
 * takes a channel that was already built, so several stubs can share one channel.
 */
package app.providers3

import android.content.Context
import app.grpc.jwt.JwtClientInterceptor
import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import com.jaldavex.offering.access.api.MarketAndSelectionsStub
import com.jaldavex.offering.access.api.MyCombiWithNotificationsStub
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import com.jaldavex.offering.access.api.ScoreboardsCoroutineStub
import com.jaldavex.offering.access.api.SportMenuStub
import com.jaldavex.offering.access.api.TooltipByMarketIdStub
import com.jaldavex.serverstate.network.GrpcStatusInterceptor
import io.grpc.ClientInterceptor
import io.grpc.android.AndroidChannelBuilder
import io.grpc.stub.MetadataUtils
import regulation6.AppEnvironment
import io.grpc.ManagedChannel

object GrpcClients {
    @JvmStatic
    fun createChannel(
        endpoint: String,
        flipperGrpcInterceptor: Set<ClientInterceptor>,
        jwtClientInterceptor: JwtClientInterceptor,
        appEnvironment: AppEnvironment,
        applicationContext: Context,
    ): ManagedChannel {
        // `forTarget` reads the endpoint as a gRPC target such as host:port. The transport branch
        // below changes this builder in place before `intercept` and `build` are chained on it.
        val channelBuilder =
            AndroidChannelBuilder
                .forTarget(endpoint)

        // The transport is configured differently for the stub environment.
        if (appEnvironment == AppEnvironment.STUB) {
            // Plaintext sends traffic without TLS and applies only when `appEnvironment` is STUB.
            // Every other value takes the TLS branch.
            channelBuilder.usePlaintext()
        } else {
            channelBuilder.useTransportSecurity()
        }

        // gRPC runs channel interceptors in reverse order of addition, so the flipper interceptors
        // see each outgoing call before the JWT interceptor. The set's iteration order fixes their
        // order among themselves, and an empty set adds nothing.
        return channelBuilder
            .intercept(jwtClientInterceptor)
            .intercept(flipperGrpcInterceptor.toList())
            .context(applicationContext)
            .build()
    }

    /**
     * Uses the same transport choice as `createChannel`, but adds no JWT interceptor. The
     * GrpcStatusInterceptor is added last, so it sees each call ahead of the flipper interceptors.
     */
    @JvmStatic
    fun createChannelWithServerState(
        endpoint: String,
        flipperGrpcInterceptor: Set<ClientInterceptor>,
        serverStateInterceptor: GrpcStatusInterceptor,
        appEnvironment: AppEnvironment,
        applicationContext: Context,
    ): ManagedChannel {
        val channelBuilder =
            AndroidChannelBuilder
                .forTarget(endpoint)

        if (appEnvironment == AppEnvironment.STUB) {
            channelBuilder.usePlaintext()
        } else {
            channelBuilder.useTransportSecurity()
        }

        return channelBuilder
            .intercept(flipperGrpcInterceptor.toList())
            .intercept(serverStateInterceptor)
            .context(applicationContext)
            .build()
    }

    // Each client stub gets an interceptor attaching the provider's headers.
    @JvmStatic
    fun createMainClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): JalvedorSelectionsStub =
        JalvedorSelectionsStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )

    /**
     * Here, as in every client method, `buildHeaders` runs once, when the stub is made. Calls on
     * the returned stub send that header set and do not read the provider again per call.
     */
    @JvmStatic
    fun createSecondClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): MarketAndSelectionsStub =
        MarketAndSelectionsStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )

    @JvmStatic
    fun createThirdClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): OfferingCoroutineStub =
        OfferingCoroutineStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )

    @JvmStatic
    fun createFourthClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): MyCombiWithNotificationsStub =
        MyCombiWithNotificationsStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )

    @JvmStatic
    fun createFifthClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): ScoreboardsCoroutineStub =
        ScoreboardsCoroutineStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )

    @JvmStatic
    fun createSixthClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): SportMenuStub =
        SportMenuStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )

    @JvmStatic
    fun createSeventhClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaderProvider,
    ): TooltipByMarketIdStub =
        TooltipByMarketIdStub(grpcChannel).withInterceptors(
            MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()),
        )
}
