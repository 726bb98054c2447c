package app.providers3

import com.jaldavex.offering.access.api.SportMenuStub
import n80.c_2
import dagger.internal.Preconditions
import javax.inject.Provider
import app.regulation8.RegulationHeaderProvider
import z80.r0_2

/**
 * Builds the sport menu stub on the injected channel, paired with the regulation header provider.
 */
class ReferenceStubProvider(
	private val grpcChannel: Provider<r0_2>,
	private val grpcHeaderProvider: Provider<RegulationHeaderProvider>
) : c_2<SportMenuStub> {
	/**
	 * Both holders are resolved again on every call, and createSixthClient runs each time.
	 */
	override fun get(): SportMenuStub {
		return provideStub(grpcChannel.get(), grpcHeaderProvider.get())
	}

	companion object {
		@JvmStatic
		fun create(
			grpcChannel: Provider<r0_2>,
			grpcHeaderProvider: Provider<RegulationHeaderProvider>
		): ReferenceStubProvider {
			return ReferenceStubProvider(grpcChannel, grpcHeaderProvider)
		}

		fun provideStub(
			grpcChannel: r0_2,
			grpcHeaderProvider: RegulationHeaderProvider
		): SportMenuStub {
			return Preconditions.checkNotNull(
				GrpcClients.createSixthClient(grpcChannel, grpcHeaderProvider),
				"Cannot return null from a non-@Nullable @Provides method"
			)
		}
	}
}
