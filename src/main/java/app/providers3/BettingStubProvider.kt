/*
 * Dagger factory for ScoreboardsCoroutineStub that combines the injected channel and regulation
 * header provider through GrpcClients.createFifthClient.
 */
package app.providers3

import com.jaldavex.offering.access.api.ScoreboardsCoroutineStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.regulation8.RegulationHeaderProvider
import io.grpc.ManagedChannel

class BettingStubProvider(
	private val grpcChannel: Provider<ManagedChannel>,
	private val grpcHeaderProvider: Provider<RegulationHeaderProvider>
) : Factory<ScoreboardsCoroutineStub> {
	/**
	 * Every call resolves the channel and the header provider again and returns a newly built
	 * stub.
	 */
	override fun get(): ScoreboardsCoroutineStub {
		return provideStub(grpcChannel.get(), grpcHeaderProvider.get())
	}

	companion object {
		@JvmStatic
		fun create(
			grpcChannel: Provider<ManagedChannel>,
			grpcHeaderProvider: Provider<RegulationHeaderProvider>
		): BettingStubProvider {
			return BettingStubProvider(grpcChannel, grpcHeaderProvider)
		}

		fun provideStub(
			grpcChannel: ManagedChannel,
			grpcHeaderProvider: RegulationHeaderProvider
		): ScoreboardsCoroutineStub {
			// A null from createFifthClient is rejected here with a NullPointerException carrying
			// this message, instead of being handed to code that expects a non-null stub.
			return Preconditions.checkNotNull(
				GrpcClients.createFifthClient(grpcChannel, grpcHeaderProvider),
				"Cannot return null from a non-@Nullable @Provides method"
			)
		}
	}
}
