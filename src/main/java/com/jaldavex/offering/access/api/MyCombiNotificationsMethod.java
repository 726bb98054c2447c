/*
 * Lazily creates and caches one gRPC method descriptor for the server-streaming call
 * offering.access.api.MyCombiService/GetMyCombiWithNotifications, with protobuf-lite marshallers
 * built from the default CombinationMessage request and MyCombiResponse response instances. The
 * volatile static field is the cache shared by every caller, and getMyCombiNotificationsMethod
 * fills it on first use under the class lock. NamedMethod only holds the method name and is
 * attached as the schema descriptor.
 */
package com.jaldavex.offering.access.api;

public abstract class MyCombiNotificationsMethod {
    private static volatile io.grpc.MethodDescriptor<MyCombiProto.CombinationMessage, MyCombiProto.MyCombiResponse> myCombiNotificationsMethod;

    // Builds the server-streaming descriptor once, using double-checked locking.
    public static io.grpc.MethodDescriptor<MyCombiProto.CombinationMessage, MyCombiProto.MyCombiResponse> getMyCombiNotificationsMethod() {
        // Reading the volatile field once into a local lets the common path skip the lock and
        // return exactly the value it checked.
        io.grpc.MethodDescriptor<MyCombiProto.CombinationMessage, MyCombiProto.MyCombiResponse> grpcMethodDescriptor = myCombiNotificationsMethod;
        if (grpcMethodDescriptor == null) {
            synchronized (MyCombiNotificationsMethod.class) {
                // Re-read under the lock because another thread may have stored a descriptor
                // between the first check and taking the lock.
                grpcMethodDescriptor = myCombiNotificationsMethod;
                if (grpcMethodDescriptor == null) {
                    grpcMethodDescriptor = io.grpc.MethodDescriptor.<MyCombiProto.CombinationMessage, MyCombiProto.MyCombiResponse>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.MyCombiService", "GetMyCombiWithNotifications")).setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MyCombiProto.CombinationMessage.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MyCombiProto.MyCombiResponse.getDefaultInstance()))
                            .setSchemaDescriptor(new NamedMethod("GetMyCombiWithNotifications")).build();
                    // Assigning to the volatile field only after build() publishes a fully built
                    // descriptor to threads on the unlocked path.
                    myCombiNotificationsMethod = grpcMethodDescriptor;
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
