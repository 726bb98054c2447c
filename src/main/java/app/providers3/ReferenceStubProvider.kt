/*
 * Dagger factory that produces a SportMenuStub from the injected channel and regulation header
 * provider through GrpcClients.createSixthClient.
 */
package app.providers3

import com.jaldavex.offering.access.api.SportMenuStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.regulation8.RegulationHeaderProvider
import io.grpc.ManagedChannel

class ReferenceStubProvider(
	private val grpcChannel: Provider<ManagedChannel>,
	private val grpcHeaderProvider: Provider<RegulationHeaderProvider>
) : Factory<SportMenuStub> {
	/**
	 * Both Providers are resolved on each call, so each call builds a new stub rather than reusing
	 * one.
	 */
	override fun get(): SportMenuStub {
		return provideStub(grpcChannel.get(), grpcHeaderProvider.get())
	}

	companion object {
		@JvmStatic
		fun create(
			grpcChannel: Provider<ManagedChannel>,
			grpcHeaderProvider: Provider<RegulationHeaderProvider>
		): ReferenceStubProvider {
			return ReferenceStubProvider(grpcChannel, grpcHeaderProvider)
		}

		fun provideStub(
			grpcChannel: ManagedChannel,
			grpcHeaderProvider: RegulationHeaderProvider
		): SportMenuStub {
			// Guards the non-null contract: a null result from createSixthClient throws a
			// NullPointerException with this message.
			return Preconditions.checkNotNull(
				GrpcClients.createSixthClient(grpcChannel, grpcHeaderProvider),
				"Cannot return null from a non-@Nullable @Provides method"
			)
		}
	}
}
