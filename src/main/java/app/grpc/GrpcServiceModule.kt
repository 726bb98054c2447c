package app.grpc

import grpc.SyncCoroutineStub
import z80.r0_2

object GrpcServiceModule {
    /**
     * Wraps the given channel in a new stub on every call.
     */
    @JvmStatic
    fun provideGrpcService(grpcChannel: r0_2): SyncCoroutineStub {
        return SyncCoroutineStub(grpcChannel)
    }
}
