package com.jaldavex.offering.access.api;

public abstract class MyCombiNotificationsMethod {
    private static volatile z80.t0_2 myCombiNotificationsMethod;

    // Builds the server-streaming descriptor once, using double-checked locking.
    public static z80.t0_2 getMyCombiNotificationsMethod() {
        // One volatile read into a local serves both the null check and the return.
        z80.t0_2 grpcMethodDescriptor = myCombiNotificationsMethod;
        if (grpcMethodDescriptor == null) {
            synchronized (MyCombiNotificationsMethod.class) {
                // Second check under the lock keeps two racing callers from both building the
                // value.
                grpcMethodDescriptor = myCombiNotificationsMethod;
                if (grpcMethodDescriptor == null) {
                    // The method name "GetMyCombiWithNotifications" appears twice in this chain.
                    // Keep both copies identical.
                    grpcMethodDescriptor = z80.t0_2.g().g(z80.t0_2.d_2.SERVER_STREAMING).b(z80.t0_2.b("offering.access.api.MyCombiService", "GetMyCombiWithNotifications")).e(true)
                            .c(e90.a_2.a(MyCombiProto.CombinationMessage.getDefaultInstance())).d(e90.a_2.a(MyCombiProto.MyCombiResponse.getDefaultInstance()))
                            .f(new NamedMethod("GetMyCombiWithNotifications")).a();
                    // Published last, after the chain has finished building it.
                    myCombiNotificationsMethod = grpcMethodDescriptor;
                }
            }
        }
        return grpcMethodDescriptor;
    }

    /**
     * Stores only the method name given at construction.
     */
    private static final class NamedMethod extends MethodBase {
        private final String name;

        NamedMethod(String str) {
            this.name = str;
        }
    }

    private static abstract class MethodBase {
    }
}
