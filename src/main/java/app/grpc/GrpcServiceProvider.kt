package app.grpc

import grpc.SyncCoroutineStub
import n80.c_2
import dagger.internal.Preconditions
import javax.inject.Provider
import z80.r0_2

class GrpcServiceProvider(
    private val grpcChannel: Provider<r0_2>
) : c_2<SyncCoroutineStub> {

    /**
     * Builds a new stub from the resolved channel on each call; nothing is cached.
     */
    override fun get(): SyncCoroutineStub {
        return createClient(grpcChannel.get())
    }

    companion object {
        @JvmStatic
        fun create(grpcChannel: Provider<r0_2>): GrpcServiceProvider {
            return GrpcServiceProvider(grpcChannel)
        }

        /**
         * Delegates to GrpcServiceModule, keeping stub construction in one place.
         */
        fun createClient(grpcChannel: r0_2): SyncCoroutineStub {
            return Preconditions.checkNotNull(
                GrpcServiceModule.provideGrpcService(grpcChannel),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
