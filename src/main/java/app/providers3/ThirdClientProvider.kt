/*
 * Supplies an OfferingCoroutineStub to the graph. `get` reads both providers per call and hands
 * them to `create`, which builds the stub through `GrpcClients.createThirdClient` and throws
 * NullPointerException on a null result. `factory` only builds this provider object.
 */
package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import io.grpc.ManagedChannel

class ThirdClientProvider(
    private val grpcChannel: javax.inject.Provider<ManagedChannel>,
    private val grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
) : dagger.internal.Factory<OfferingCoroutineStub> {
    override fun get(): OfferingCoroutineStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        @JvmStatic
        fun factory(
            grpcChannel: javax.inject.Provider<ManagedChannel>,
            grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
        ): ThirdClientProvider = ThirdClientProvider(grpcChannel, grpcHeaderProvider)

        // The header interceptor goes on this stub, not on the channel, so other stubs that share
        // `grpcChannel` do not get these headers from this step.
        fun create(
            grpcChannel: ManagedChannel,
            grpcHeaderProvider: RegulationHeaderProvider,
        ): OfferingCoroutineStub =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createThirdClient(grpcChannel, grpcHeaderProvider),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
