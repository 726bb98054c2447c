/*
 * Builds the coroutine sync stub over a given gRPC channel.
 */
package app.grpc

import grpc.SyncCoroutineStub
import io.grpc.ManagedChannel

object GrpcServiceModule {
    @JvmStatic
    fun provideGrpcService(grpcChannel: ManagedChannel): SyncCoroutineStub {
        return SyncCoroutineStub(grpcChannel)
    }
}
