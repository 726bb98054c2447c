package app.providers3

import android.content.Context
import com.jaldavex.serverstate.network.GrpcStatusInterceptor
import n80.c_2
import dagger.internal.Preconditions
import io.grpc.ClientInterceptor
import n90.a_2
import regulation6.AppEnvironment
import z80.r0_2

/**
 * Keeps the five dependency holders unresolved until get() is called.
 */
class GrpcChannelProvider(
	private val endpoint: a_2<String>,
	private val flipperGrpcInterceptor: a_2<Set<@JvmSuppressWildcards ClientInterceptor>>,
	private val serverStateInterceptor: a_2<GrpcStatusInterceptor>,
	private val appEnvironment: a_2<AppEnvironment>,
	private val applicationContext: a_2<Context>
) : c_2<r0_2> {
	/**
	 * Reads every holder again on each call and builds the channel from the results; nothing is
	 * cached here.
	 */
	override fun get(): r0_2 {
		return provideGrpcChannel(
			endpoint.get(), flipperGrpcInterceptor.get(), serverStateInterceptor.get(),
			appEnvironment.get(), applicationContext.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			endpoint: a_2<String>,
			flipperGrpcInterceptor: a_2<Set<ClientInterceptor>>,
			serverStateInterceptor: a_2<GrpcStatusInterceptor>,
			appEnvironment: a_2<AppEnvironment>,
			applicationContext: a_2<Context>
		): GrpcChannelProvider {
			return GrpcChannelProvider(
				endpoint, flipperGrpcInterceptor, serverStateInterceptor,
				appEnvironment, applicationContext
			)
		}

		/**
		 * Takes already resolved values; the interceptor set and the status interceptor are both
		 * handed to the same channel.
		 */
		fun provideGrpcChannel(
			endpoint: String,
			flipperGrpcInterceptor: Set<ClientInterceptor>,
			serverStateInterceptor: GrpcStatusInterceptor,
			appEnvironment: AppEnvironment,
			applicationContext: Context
		): r0_2 {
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
