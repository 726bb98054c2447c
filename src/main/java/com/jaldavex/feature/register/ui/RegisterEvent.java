/*
 * Closed set of register screen events, each a stateless singleton reached through INSTANCE and
 * guarded by a private constructor. Because the types carry no data, equality depends only on
 * class, and each hashCode is a fixed constant, so equal objects always hash alike.
 */
package com.jaldavex.feature.register.ui;

/** Events emitted by the register screen. */
public interface RegisterEvent {

    final class Close implements RegisterEvent {
        public static final RegisterEvent.Close INSTANCE = new RegisterEvent.Close();

        private Close() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any object of this class counts as equal, since there are no fields to compare.
            if (!(o instanceof RegisterEvent.Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1549779216;
        }

        @Override
        public String toString() { return "Close"; }
    }

    final class NavigateToDeposit implements RegisterEvent {
        public static final RegisterEvent.NavigateToDeposit INSTANCE = new RegisterEvent.NavigateToDeposit();

        private NavigateToDeposit() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RegisterEvent.NavigateToDeposit)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The fixed value only has to match across instances, which it always does.
            return -281307062;
        }

        @Override
        public String toString() { return "NavigateToDeposit"; }
    }
}
