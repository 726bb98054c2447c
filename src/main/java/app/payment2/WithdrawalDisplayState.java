/*
 * Models what the withdrawal screen should show as a fixed set of classes implementing one
 * method-free interface. Success and failure each have a waiting variant and a display variant,
 * and NoneState and UnknownState cover the remaining cases. The four field-less states are
 * singletons reached through their instance field and compared by type alone, while the two that
 * carry an amount compare by that amount.
 */
package app.payment2;

public interface WithdrawalDisplayState {

    public static final class DisplayFailedWithdrawal implements WithdrawalDisplayState {
        /**
         * The constructor is private, so this shared instance is the only way to get the value.
         */
        public static final DisplayFailedWithdrawal instance = new DisplayFailedWithdrawal();

        private DisplayFailedWithdrawal() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality rests on type alone because the class has no fields, and hashCode returns a
            // fixed constant to stay consistent with it.
            return other instanceof DisplayFailedWithdrawal;
        }

        public int hashCode() {
            return 474407405;
        }

        public String toString() {
            return "DisplayFailedWithdrawal";
        }
    }

    public static final class DisplaySuccessfulWithdrawal implements WithdrawalDisplayState {
        /**
         * Amount to show for the finished withdrawal; it alone decides equals and hashCode.
         */
        private final double amount;

        public DisplaySuccessfulWithdrawal(double amount) {
            this.amount = amount;
        }

        public final double getAmount() {
            return this.amount;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DisplaySuccessfulWithdrawal)) {
                return false;
            }
            DisplaySuccessfulWithdrawal displaySuccessfulWithdrawal = (DisplaySuccessfulWithdrawal) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which keeps equals consistent with Double.hashCode below.
            return Double.compare(this.amount, displaySuccessfulWithdrawal.amount) == 0;
        }

        public int hashCode() {
            return Double.hashCode(this.amount);
        }

        public String toString() {
            // An amount of 12.5 prints as DisplaySuccessfulWithdrawal(amount=12.5).
            return "DisplaySuccessfulWithdrawal(amount=" + this.amount + ")";
        }
    }

    public static final class NoneState implements WithdrawalDisplayState {
        public static final NoneState instance = new NoneState();

        private NoneState() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NoneState;
        }

        public int hashCode() {
            return 841001887;
        }

        public String toString() {
            // Prints None rather than the class name, the same text WithdrawalOutcome.NoneOutcome
            // prints, so the two cannot be told apart by their string form.
            return "None";
        }
    }

    public static final class UnknownState implements WithdrawalDisplayState {
        public static final UnknownState instance = new UnknownState();

        private UnknownState() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UnknownState;
        }

        public int hashCode() {
            return -665451901;
        }

        public String toString() {
            // Prints Unknown rather than the class name UnknownState.
            return "Unknown";
        }
    }

    public static final class WaitingForDisplayFailedState implements WithdrawalDisplayState {
        public static final WaitingForDisplayFailedState instance = new WaitingForDisplayFailedState();

        private WaitingForDisplayFailedState() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof WaitingForDisplayFailedState;
        }

        public int hashCode() {
            return -337222703;
        }

        public String toString() {
            // The printed text ends in Withdrawal, not State, so it does not match the class name.
            return "WaitingForDisplayFailedWithdrawal";
        }
    }

    public static final class WaitingForDisplaySuccessfulState implements WithdrawalDisplayState {
        /**
         * Held while waiting and compared with Double.compare just like
         * DisplaySuccessfulWithdrawal, yet the two classes never equal each other, because each
         * equals checks its own type.
         */
        private final double amount;

        public WaitingForDisplaySuccessfulState(double amount) {
            this.amount = amount;
        }

        public final double getAmount() {
            return this.amount;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WaitingForDisplaySuccessfulState)) {
                return false;
            }
            WaitingForDisplaySuccessfulState waitingForDisplaySuccessfulState = (WaitingForDisplaySuccessfulState) other;
            return Double.compare(this.amount, waitingForDisplaySuccessfulState.amount) == 0;
        }

        public int hashCode() {
            return Double.hashCode(this.amount);
        }

        public String toString() {
            // An amount of 12.5 prints as WaitingForDisplaySuccessfulWithdrawal(amount=12.5).
            return "WaitingForDisplaySuccessfulWithdrawal(amount=" + this.amount + ")";
        }
    }
}
