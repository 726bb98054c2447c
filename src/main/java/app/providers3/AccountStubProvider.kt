/*
 * Dagger factory that builds a TooltipByMarketIdStub from a ManagedChannel and a
 * RegulationHeaderProvider through GrpcClients.createSeventhClient.
 */
package app.providers3

import com.jaldavex.offering.access.api.TooltipByMarketIdStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.regulation8.RegulationHeaderProvider
import io.grpc.ManagedChannel

class AccountStubProvider(
	private val grpcChannel: Provider<ManagedChannel>,
	private val grpcHeaderProvider: Provider<RegulationHeaderProvider>
) : Factory<TooltipByMarketIdStub> {
	/**
	 * Both Providers are resolved on every call, so each get builds a new stub from the instances
	 * they return at that moment.
	 */
	override fun get(): TooltipByMarketIdStub {
		return provideStub(grpcChannel.get(), grpcHeaderProvider.get())
	}

	companion object {
		@JvmStatic
		fun create(
			grpcChannel: Provider<ManagedChannel>,
			grpcHeaderProvider: Provider<RegulationHeaderProvider>
		): AccountStubProvider {
			return AccountStubProvider(grpcChannel, grpcHeaderProvider)
		}

		fun provideStub(
			grpcChannel: ManagedChannel,
			grpcHeaderProvider: RegulationHeaderProvider
		): TooltipByMarketIdStub {
			// If createSeventhClient returns null, checkNotNull throws a NullPointerException with
			// this message, so null never reaches a non-null binding.
			return Preconditions.checkNotNull(
				GrpcClients.createSeventhClient(grpcChannel, grpcHeaderProvider),
				"Cannot return null from a non-@Nullable @Provides method"
			)
		}
	}
}
