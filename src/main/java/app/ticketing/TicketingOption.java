/*
 * Represents the ticketing choices as three singleton implementations, each with a private
 * constructor and a public INSTANCE. Their equals accepts any instance of the same class, and
 * hashCode returns a fixed constant per class, so comparisons and hash lookups go by type alone.
 * toString gives a short label that is not always the class name.
 */
package app.ticketing;

public interface TicketingOption {

    final class InAppTicketing implements TicketingOption {
        public static final InAppTicketing INSTANCE = new InAppTicketing();

        private InAppTicketing() {
        }

        /**
         * True for any InAppTicketing, so equality depends only on the class; the fixed hashCode
         * below stays consistent with it.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InAppTicketing)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 265575729;
        }

        @Override
        public String toString() {
            return "InAppTicketing";
        }
    }

    final class NoTicketing implements TicketingOption {
        public static final NoTicketing INSTANCE = new NoTicketing();

        private NoTicketing() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NoTicketing)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1943255249;
        }

        @Override
        public String toString() {
            // Yields "None", not the class name, so text built from it differs from the type's
            // name.
            return "None";
        }
    }

    final class UfcTicketing implements TicketingOption {
        public static final UfcTicketing INSTANCE = new UfcTicketing();

        private UfcTicketing() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UfcTicketing)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1725247205;
        }

        @Override
        public String toString() {
            // Yields "Ufc" rather than the full class name UfcTicketing.
            return "Ufc";
        }
    }
}
