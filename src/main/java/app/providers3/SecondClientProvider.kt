/*
 * Supplies a MarketAndSelectionsStub to the graph. `get` reads the channel and header providers,
 * then `create` builds the stub through `GrpcClients.createSecondClient`. `create` throws
 * NullPointerException if the result is null, and `factory` only builds this provider object.
 */
package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.MarketAndSelectionsStub
import io.grpc.ManagedChannel

class SecondClientProvider(
    private val grpcChannel: javax.inject.Provider<ManagedChannel>,
    private val grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
) : dagger.internal.Factory<MarketAndSelectionsStub> {
    /**
     * Each call builds a new stub around whatever channel the channel provider returns at that
     * moment.
     */
    override fun get(): MarketAndSelectionsStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        @JvmStatic
        fun factory(
            grpcChannel: javax.inject.Provider<ManagedChannel>,
            grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
        ): SecondClientProvider = SecondClientProvider(grpcChannel, grpcHeaderProvider)

        fun create(
            grpcChannel: ManagedChannel,
            grpcHeaderProvider: RegulationHeaderProvider,
        ): MarketAndSelectionsStub =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createSecondClient(grpcChannel, grpcHeaderProvider),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
