/*
 * Dagger factory that turns a lazily supplied ManagedChannel into a SyncCoroutineStub by
 * delegating to GrpcServiceModule. Each get() call pulls the channel from its Provider and builds
 * a new stub, with no caching.
 */
package app.grpc

import grpc.SyncCoroutineStub
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import io.grpc.ManagedChannel

class GrpcServiceProvider(
    private val grpcChannel: Provider<ManagedChannel>
) : Factory<SyncCoroutineStub> {

    override fun get(): SyncCoroutineStub {
        return createClient(grpcChannel.get())
    }

    companion object {
        @JvmStatic
        fun create(grpcChannel: Provider<ManagedChannel>): GrpcServiceProvider {
            return GrpcServiceProvider(grpcChannel)
        }

        fun createClient(grpcChannel: ManagedChannel): SyncCoroutineStub {
            // Throws with the given message if the module hands back null.
            return Preconditions.checkNotNull(
                GrpcServiceModule.provideGrpcService(grpcChannel),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
