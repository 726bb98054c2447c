/*
 * Balances across the ready children of a multi-child balancer in rotating order. resolveState
 * inspects the children, picks an overall state and builds a picker. updatePicker then calls the
 * helper only when the state or the picker has changed. Every RoundRobinPicker from one balancer
 * shares the same randomly seeded counter, so rotation carries on across picker rebuilds instead
 * of restarting at the first child.
 */
package roundrobin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import z80.o0_2;
import z80.p_2;

public class RoundRobinLoadBalancer extends MultiChildBalancer {
    /**
     * A random seed makes the starting child vary between balancer instances; a negative seed is
     * handled by the mask in nextIndex.
     */
    private final AtomicInteger indexCounter = new AtomicInteger(new Random().nextInt());
    /**
     * The picker last handed to the helper, which updatePicker compares against; it starts as an
     * EmptyPicker.
     */
    protected o0_2.j_2 picker = new EmptyPicker();

    public RoundRobinLoadBalancer(o0_2.e_2 helper) {
        super(helper);
    }

    private void updatePicker(p_2 connectivityState, o0_2.j_2 picker) {
        // Skipping unchanged updates relies on picker equals, so rebuilding a RoundRobinPicker
        // over the same children and counter triggers no call.
        if (connectivityState != this.currentState || !picker.equals(this.picker)) {
            getHelper().f(connectivityState, picker);
            this.currentState = connectivityState;
            this.picker = picker;
        }
    }

    @Override // roundrobin.MultiChildBalancer
    protected void resolveState() {
        List<MultiChildBalancer.ChildState> activeList = getReadyChildren();
        if (activeList.isEmpty()) {
            // Nothing is ready: keep waiting while any child is still connecting or idle
            for (MultiChildBalancer.ChildState child : (Collection<MultiChildBalancer.ChildState>) getChildren()) {
                p_2 state = child.getState();
                // The reported state is CONNECTING even when the child found is IDLE, so a single
                // idle child makes the whole balancer report connecting.
                p_2 connectivityState = p_2.CONNECTING;
                if (state == connectivityState || state == p_2.IDLE) {
                    updatePicker(connectivityState, new EmptyPicker());
                    return;
                }
            }
            // Every child is in some other state, so the balancer reports TRANSIENT_FAILURE with a
            // picker built over all children, not only ready ones.
            updatePicker(p_2.TRANSIENT_FAILURE, createPicker(getChildren()));
            return;
        }
        // At least one child is ready, so the balancer reports READY and rotates only over the
        // ready children.
        updatePicker(p_2.READY, createPicker(activeList));
    }

    /**
     * Collects each child's picker in iteration order and wraps the list together with the
     * balancer's shared counter.
     */
    protected o0_2.j_2 createPicker(Collection<MultiChildBalancer.ChildState> activeList) {
        List<o0_2.j_2> list = new ArrayList<>();
        for (MultiChildBalancer.ChildState child : activeList) {
            list.add(child.getPicker());
        }
        return new RoundRobinPicker(list, this.indexCounter);
    }

    /**
     * A stateless picker used while nothing is ready; all instances are equal, so updatePicker
     * suppresses repeated CONNECTING updates that carry a fresh EmptyPicker.
     */
    static final class EmptyPicker extends o0_2.j_2 {
        EmptyPicker() {
        }

        @Override // z80.o0_2.j_2
        public o0_2.f_2 a(o0_2.g_2 args) {
            return o0_2.f_2.g();
        }

        public boolean equals(Object other) {
            return other instanceof EmptyPicker;
        }

        public int hashCode() {
            return EmptyPicker.class.hashCode();
        }
    }

    static class RoundRobinPicker extends o0_2.j_2 {
        private final AtomicInteger index;
        /**
         * The sum of the child pickers' hash codes, independent of their order; it serves as
         * hashCode and as the first quick test in equals.
         */
        private final int pickersHash;
        private final List<o0_2.j_2> subchannelPickers;

        public RoundRobinPicker(List<o0_2.j_2> pickers, AtomicInteger index) {
            com.google.common.base.o.e(!pickers.isEmpty(), "empty list");
            this.subchannelPickers = pickers;
            this.index = (AtomicInteger) com.google.common.base.o.p(index, "index");
            int sum = 0;
            for (o0_2.j_2 picker : pickers) {
                sum += picker.hashCode();
            }
            this.pickersHash = sum;
        }

        // Masks the sign bit so the shared counter can wrap around safely
        private int nextIndex() {
            // With a counter of -1 the mask gives Integer.MAX_VALUE, and with 3 pickers that is
            // 2147483647 % 3 = 1, so the index stays in range.
            return (this.index.getAndIncrement() & Integer.MAX_VALUE) % this.subchannelPickers.size();
        }

        @Override // z80.o0_2.j_2
        public o0_2.f_2 a(o0_2.g_2 args) {
            // Passes the same args to the child picker chosen by rotation.
            return this.subchannelPickers.get(nextIndex()).a(args);
        }

        public boolean equals(Object other) {
            if (!(other instanceof RoundRobinPicker)) {
                return false;
            }
            RoundRobinPicker otherPicker = (RoundRobinPicker) other;
            if (otherPicker == this) {
                return true;
            }
            // Equal only when both pickers share the same counter object by reference and hold the
            // same child pickers in any order, checked by hash sum, size and set containment.
            boolean isEquals = this.pickersHash == otherPicker.pickersHash && this.index == otherPicker.index && this.subchannelPickers.size() == otherPicker.subchannelPickers.size() && new HashSet(this.subchannelPickers).containsAll(otherPicker.subchannelPickers);
            return isEquals;
        }

        public int hashCode() {
            return this.pickersHash;
        }

        public String toString() {
            return com.google.common.base.i_2.b(RoundRobinPicker.class).d("subchannelPickers", this.subchannelPickers).toString();
        }
    }
}
