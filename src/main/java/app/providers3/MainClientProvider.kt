package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import z80.r0_2

/**
 * get() resolves both providers on every call and constructs a new stub each time. Nothing is
 * cached here, so any scoping belongs to whoever holds this provider.
 */
class MainClientProvider(
    private val grpcChannel: javax.inject.Provider<r0_2>,
    private val grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
) : n80.c_2<JalvedorSelectionsStub> {
    override fun get(): JalvedorSelectionsStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        // factory only stores the two providers. Neither the channel nor the header provider is
        // resolved until get() is called.
        @JvmStatic
        fun factory(
            grpcChannel: javax.inject.Provider<r0_2>,
            grpcHeaderProvider: javax.inject.Provider<RegulationHeaderProvider>,
        ): MainClientProvider = MainClientProvider(grpcChannel, grpcHeaderProvider)

        fun create(
            grpcChannel: r0_2,
            grpcHeaderProvider: RegulationHeaderProvider,
        ): JalvedorSelectionsStub =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createMainClient(grpcChannel, grpcHeaderProvider),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
