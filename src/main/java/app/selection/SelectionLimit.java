/*
 * Selection limit type with three nested cases: two stateless singletons, NoLimit and Unlimited,
 * and MaxNumberOfSelection, which carries a count.
 */
package app.selection;

public interface SelectionLimit {
    final class NoLimit implements SelectionLimit {
        public static final NoLimit INSTANCE = new NoLimit();

        private NoLimit() {
        }
    }

    final class Unlimited implements SelectionLimit {
        public static final Unlimited INSTANCE = new Unlimited();

        private Unlimited() {
        }
    }

    final class MaxNumberOfSelection implements SelectionLimit {
        private final int number;

        /**
         * number is stored as given, with no range check, so zero or negative values are kept.
         */
        public MaxNumberOfSelection(int number) {
            this.number = number;
        }

        public final int getNumber() {
            return number;
        }

        /**
         * Equality uses only number, so two MaxNumberOfSelection(3) instances are equal and hash
         * alike, while the singletons compare by identity.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MaxNumberOfSelection)) return false;

            MaxNumberOfSelection otherMaxNumberOfSelection = (MaxNumberOfSelection) other;
            return number == otherMaxNumberOfSelection.number;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(number);
        }

        @Override
        public String toString() {
            return "MaxNumberOfSelection(number=" + number + ")";
        }
    }
}
