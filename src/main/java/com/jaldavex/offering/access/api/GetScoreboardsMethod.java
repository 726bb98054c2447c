package com.jaldavex.offering.access.api;

public abstract class GetScoreboardsMethod {
    /**
     * volatile, so a thread that reads it outside the lock sees either null or the fully built
     * value, never a half-built one.
     */
    private static volatile z80.t0_2 scoreboardsMethod;

    // Builds the server-streaming descriptor once, using double-checked locking.
    public static z80.t0_2 getScoreboardsMethod() {
        // Copy into a local so the fast path reads the volatile field only once.
        z80.t0_2 grpcMethodDescriptor = scoreboardsMethod;
        if (grpcMethodDescriptor == null) {
            synchronized (GetScoreboardsMethod.class) {
                // Read again under the lock, because another thread may have built the value while
                // this one waited.
                grpcMethodDescriptor = scoreboardsMethod;
                if (grpcMethodDescriptor == null) {
                    // The "GetScoreboards" string is used both here and in NamedMethod. Change
                    // both together.
                    grpcMethodDescriptor = z80.t0_2.g().g(z80.t0_2.d_2.SERVER_STREAMING).b(z80.t0_2.b("offering.access.api.ScoreboardService", "GetScoreboards")).e(true)
                            .c(e90.a_2.a(ScoreboardProtos.ScoreboardRequest.getDefaultInstance())).d(e90.a_2.a(ScoreboardProtos.ScoreboardResponse.getDefaultInstance())).f(new NamedMethod("GetScoreboards")).a();
                    // Assigned only after the whole chain returns, so other threads never see a
                    // partial value.
                    scoreboardsMethod = grpcMethodDescriptor;
                }
            }
        }
        return grpcMethodDescriptor;
    }

    /**
     * Holds only the method name string passed in by the builder chain.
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
