/*
 * Builds the sync call's descriptor only once, on first use, and every later caller gets that same
 * object.
 */
package grpc;

/**
 * Method descriptor of the server-streaming sync call (request SyncRequest, stream of SyncResponse),
 * built the way the offering access descriptors are.
 */
public abstract class SyncMethod {
    private static volatile io.grpc.MethodDescriptor<SyncProto.SyncRequest, SyncProto.SyncResponse> syncMethod;

    public static io.grpc.MethodDescriptor<SyncProto.SyncRequest, SyncProto.SyncResponse> getSyncMethod() {
        // The volatile field is read once into a local, so the fast path costs a single volatile
        // read after the descriptor exists.
        io.grpc.MethodDescriptor<SyncProto.SyncRequest, SyncProto.SyncResponse> descriptor = syncMethod;
        if (descriptor == null) {
            synchronized (SyncMethod.class) {
                // Read again under the class lock, because another thread may have built and
                // stored the descriptor between the first check and taking the lock.
                descriptor = syncMethod;
                if (descriptor == null) {
                    // The full method name comes out as "grpc.SyncService/Sync". Both marshallers
                    // parse messages through the lite protobuf default instances.
                    descriptor = io.grpc.MethodDescriptor.<SyncProto.SyncRequest, SyncProto.SyncResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("grpc.SyncService", "Sync"))
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SyncProto.SyncRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SyncProto.SyncResponse.getDefaultInstance()))
                            .build();
                    // The field is written only after the descriptor is fully built, and volatile
                    // makes sure other threads see the finished object.
                    syncMethod = descriptor;
                }
            }
        }
        return descriptor;
    }
}
