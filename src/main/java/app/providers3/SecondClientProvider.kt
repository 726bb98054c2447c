package app.providers3

import app.regulation8.RegulationHeaderProvider
import com.jaldavex.offering.access.api.MarketAndSelectionsStub
import z80.r0_2

/**
 * Each get() asks both providers again and constructs a fresh MarketAndSelectionsStub. Reuse of
 * the channel depends entirely on what grpcChannel returns.
 */
class SecondClientProvider(
    private val grpcChannel: n90.a_2<r0_2>,
    private val grpcHeaderProvider: n90.a_2<RegulationHeaderProvider>,
) : n80.c_2<MarketAndSelectionsStub> {
    override fun get(): MarketAndSelectionsStub = create(grpcChannel.get(), grpcHeaderProvider.get())

    companion object {
        // factory keeps the providers unresolved. Creating this object builds no channel and reads
        // no headers until get() runs.
        @JvmStatic
        fun factory(
            grpcChannel: n90.a_2<r0_2>,
            grpcHeaderProvider: n90.a_2<RegulationHeaderProvider>,
        ): SecondClientProvider = SecondClientProvider(grpcChannel, grpcHeaderProvider)

        fun create(
            grpcChannel: r0_2,
            grpcHeaderProvider: RegulationHeaderProvider,
        ): MarketAndSelectionsStub =
            dagger.internal.Preconditions.checkNotNull(
                GrpcClients.createSecondClient(grpcChannel, grpcHeaderProvider),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
