/*
 * Lazily creates and caches one gRPC method descriptor for the server-streaming call
 * offering.access.api.ScoreboardService/GetScoreboards, with protobuf-lite marshallers built from
 * the default ScoreboardRequest and ScoreboardResponse instances. The volatile static field is the
 * cache shared by every caller, and getScoreboardsMethod fills it on first use under the class
 * lock. NamedMethod only holds the method name and is attached as the schema descriptor.
 */
package com.jaldavex.offering.access.api;

public abstract class GetScoreboardsMethod {
    private static volatile io.grpc.MethodDescriptor<ScoreboardProtos.ScoreboardRequest, ScoreboardProtos.ScoreboardResponse> scoreboardsMethod;

    // Builds the server-streaming descriptor once, using double-checked locking.
    public static io.grpc.MethodDescriptor<ScoreboardProtos.ScoreboardRequest, ScoreboardProtos.ScoreboardResponse> getScoreboardsMethod() {
        // Reading the volatile field once into a local lets the common path skip the lock and
        // return exactly the value it checked.
        io.grpc.MethodDescriptor<ScoreboardProtos.ScoreboardRequest, ScoreboardProtos.ScoreboardResponse> grpcMethodDescriptor = scoreboardsMethod;
        if (grpcMethodDescriptor == null) {
            synchronized (GetScoreboardsMethod.class) {
                // Re-read under the lock because another thread may have built and stored the
                // descriptor between the first check and taking the lock.
                grpcMethodDescriptor = scoreboardsMethod;
                if (grpcMethodDescriptor == null) {
                    grpcMethodDescriptor = io.grpc.MethodDescriptor.<ScoreboardProtos.ScoreboardRequest, ScoreboardProtos.ScoreboardResponse>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.ScoreboardService", "GetScoreboards")).setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ScoreboardProtos.ScoreboardRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ScoreboardProtos.ScoreboardResponse.getDefaultInstance())).setSchemaDescriptor(new NamedMethod("GetScoreboards")).build();
                    // Assigning to the volatile field only after build() publishes a fully built
                    // descriptor to threads on the unlocked path.
                    scoreboardsMethod = grpcMethodDescriptor;
                }
            }
        }
        return grpcMethodDescriptor;
    }

    private static final class NamedMethod extends MethodBase {
        private final String name;

        NamedMethod(String str) {
            this.name = str;
        }
    }

    private static abstract class MethodBase {
    }
}
