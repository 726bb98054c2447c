/*
 * Supplies a MyCombiWithNotificationsStub on the injected channel, with the header interceptor
 * that `GrpcClients.createFourthClient` adds. `get` reads both providers on each call and forwards
 * them to the static `create`. `create` throws NullPointerException on a null result, and
 * `factory` only builds this provider object.
 */
package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.MyCombiWithNotificationsStub
import io.grpc.ManagedChannel

class FourthClientProvider(
    private val grpcChannel: javax.inject.Provider<ManagedChannel>,
    private val grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
) : dagger.internal.Factory<MyCombiWithNotificationsStub> {
    /**
     * Each call makes a new stub and calls `buildHeaders` again, so the headers match the provider
     * at that moment.
     */
    override fun get(): MyCombiWithNotificationsStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        @JvmStatic
        fun factory(
            grpcChannel: javax.inject.Provider<ManagedChannel>,
            grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
        ): FourthClientProvider = FourthClientProvider(grpcChannel, grpcHeaderProvider)

        fun create(
            grpcChannel: ManagedChannel,
            grpcHeaderProvider: RegulationHeaderProvider,
        ): MyCombiWithNotificationsStub =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createFourthClient(grpcChannel, grpcHeaderProvider),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
