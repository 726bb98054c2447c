/*
 * Represents a withdrawal result as either NoneOutcome, a shared singleton with no data, or
 * ResultOutcome, which holds a single success flag.
 */
package app.payment2;

public interface WithdrawalOutcome {

    public static final class NoneOutcome implements WithdrawalOutcome {
        /**
         * The constructor is private, so every use goes through this one instance, and equals
         * compares by type alone.
         */
        public static final NoneOutcome instance = new NoneOutcome();

        private NoneOutcome() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NoneOutcome;
        }

        public int hashCode() {
            return 930419475;
        }

        public String toString() {
            // Prints None, the same text as WithdrawalDisplayState.NoneState.
            return "None";
        }
    }

    public static final class ResultOutcome implements WithdrawalOutcome {
        /**
         * The only state: equals and hashCode use just this flag, so any two results with the same
         * flag are interchangeable.
         */
        private final boolean successful;

        public ResultOutcome(boolean successful) {
            this.successful = successful;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResultOutcome)) {
                return false;
            }
            ResultOutcome resultOutcome = (ResultOutcome) other;
            return this.successful == resultOutcome.successful;
        }

        public int hashCode() {
            return Boolean.hashCode(this.successful);
        }

        public String toString() {
            // Prints, for example, Result(successful=true); the text drops the Outcome suffix of
            // the class name.
            return "Result(successful=" + this.successful + ")";
        }
    }
}
