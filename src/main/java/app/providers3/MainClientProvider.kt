/*
 * Supplies a JalvedorSelectionsStub to the graph. `get` reads the channel and header providers on
 * each call and passes them to `create`. `create` builds the stub through
 * `GrpcClients.createMainClient` and throws NullPointerException with the given message if that
 * returns null.
 */
package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import io.grpc.ManagedChannel

class MainClientProvider(
    private val grpcChannel: javax.inject.Provider<ManagedChannel>,
    private val grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
) : dagger.internal.Factory<JalvedorSelectionsStub> {
    override fun get(): JalvedorSelectionsStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        @JvmStatic
        fun factory(
            grpcChannel: javax.inject.Provider<ManagedChannel>,
            grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
        ): MainClientProvider = MainClientProvider(grpcChannel, grpcHeaderProvider)

        // Callers that already hold the channel and header provider can call this directly and
        // skip the Provider lookups in `get`.
        fun create(
            grpcChannel: ManagedChannel,
            grpcHeaderProvider: RegulationHeaderProvider,
        ): JalvedorSelectionsStub =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createMainClient(grpcChannel, grpcHeaderProvider),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
