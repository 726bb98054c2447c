/*
 * Provides the round-robin balancer under the name round_robin and creates a new
 * RoundRobinLoadBalancer for each helper passed in.
 */
package roundrobin;

import java.util.Map;

import z80.o0_2;
import z80.p0_2;
import z80.v0_2;

public final class RoundRobinLoadBalancerProvider extends p0_2 {
    public static final int PRIORITY = 0;

    @Override // z80.p0_2
    public o0_2 a(o0_2.e_2 helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override // z80.p0_2
    public String b() {
        return "round_robin";
    }

    @Override // z80.p0_2
    public int c() {
        // The value returned here is 5; the PRIORITY constant above is not read by this method.
        return 5;
    }

    @Override // z80.p0_2
    public boolean d() {
        return true;
    }

    @Override // z80.p0_2
    public v0_2.b_2 e(Map rawLoadBalancerConfig) {
        // Accepts no per-service settings: the raw config map is ignored, and the result is always
        // built from the text no service config.
        return v0_2.b_2.a("no service config");
    }
}
