/*
 * Dagger factory for a ManagedChannel, the type the stub factories in this package take as input.
 * Its five inputs are the endpoint, a set of client interceptors, a server-state interceptor, the
 * app environment and the Android context, and all five are passed unchanged to
 * GrpcClients.createChannelWithServerState.
 */
package app.providers3

import android.content.Context
import com.jaldavex.serverstate.network.GrpcStatusInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.grpc.ClientInterceptor
import javax.inject.Provider
import regulation6.AppEnvironment
import io.grpc.ManagedChannel

class GrpcChannelProvider(
	private val endpoint: Provider<String>,
	private val flipperGrpcInterceptor: Provider<Set<@JvmSuppressWildcards ClientInterceptor>>,
	private val serverStateInterceptor: Provider<GrpcStatusInterceptor>,
	private val appEnvironment: Provider<AppEnvironment>,
	private val applicationContext: Provider<Context>
) : Factory<ManagedChannel> {
	/**
	 * Each call builds a new channel. A ManagedChannel holds its own connections, so if one shared
	 * channel is wanted, it has to come from scoping outside this class.
	 */
	override fun get(): ManagedChannel {
		return provideGrpcChannel(
			endpoint.get(), flipperGrpcInterceptor.get(), serverStateInterceptor.get(),
			appEnvironment.get(), applicationContext.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			endpoint: Provider<String>,
			flipperGrpcInterceptor: Provider<Set<ClientInterceptor>>,
			serverStateInterceptor: Provider<GrpcStatusInterceptor>,
			appEnvironment: Provider<AppEnvironment>,
			applicationContext: Provider<Context>
		): GrpcChannelProvider {
			return GrpcChannelProvider(
				endpoint, flipperGrpcInterceptor, serverStateInterceptor,
				appEnvironment, applicationContext
			)
		}

		fun provideGrpcChannel(
			endpoint: String,
			flipperGrpcInterceptor: Set<ClientInterceptor>,
			serverStateInterceptor: GrpcStatusInterceptor,
			appEnvironment: AppEnvironment,
			applicationContext: Context
		): ManagedChannel {
			// If channel creation returns null, this throws a NullPointerException with the
			// message below and does not return it.
			return Preconditions.checkNotNull(
				GrpcClients.createChannelWithServerState(
					endpoint,
					flipperGrpcInterceptor,
					serverStateInterceptor,
					appEnvironment,
					applicationContext
				), "Cannot return null from a non-@Nullable @Provides method"
			)
		}
	}
}
