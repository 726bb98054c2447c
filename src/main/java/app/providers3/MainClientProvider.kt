package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import z80.r0_2

/**
 * get() resolves both providers on every call and constructs a new stub each time. Nothing is
 * cached here, so any scoping belongs to whoever holds this provider.
 */
class MainClientProvider(
    private val grpcChannel: n90.a_2<r0_2>,
    private val grpcHeaderProvider: n90.a_2<RegulationHeaderProvider>,
) : n80.c_2<JalvedorSelectionsStub> {
    override fun get(): JalvedorSelectionsStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        // factory only stores the two providers. Neither the channel nor the header provider is
        // resolved until get() is called.
        @JvmStatic
        fun factory(
            grpcChannel: n90.a_2<r0_2>,
            grpcHeaderProvider: n90.a_2<RegulationHeaderProvider>,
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
