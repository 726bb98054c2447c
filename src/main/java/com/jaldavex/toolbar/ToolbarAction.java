/*
 * Declares eight toolbar action types, each a stateless singleton that implements the
 * ToolbarAction marker interface. Their only behaviour is identity: each class has a private
 * constructor and one shared INSTANCE, equals accepts any object of the same class, hashCode
 * returns a fixed constant for that class and toString returns a fixed label. Because they carry
 * no fields, code can tell actions apart by type checks or by comparing against INSTANCE, and they
 * work as keys in sets and maps.
 */
package com.jaldavex.toolbar;

public interface ToolbarAction {

    public static final class DisplayFreebetExplanation implements ToolbarAction {
        /**
         * The only instance, created when the class loads; the private constructor keeps any other
         * from being made outside the class.
         */
        public static final DisplayFreebetExplanation INSTANCE = new DisplayFreebetExplanation();

        private DisplayFreebetExplanation() {
        }

        /**
         * Equal to itself and to any DisplayFreebetExplanation; because the constructor is
         * private, that in practice means INSTANCE alone.
         */
        public boolean equals(Object other) {
            if (this != other) {
                // The instanceof test is false for null, so equals(null) returns false instead of
                // throwing.
                if (!(other instanceof DisplayFreebetExplanation)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // A fixed constant, so the value is the same on every run and agrees with equals,
            // which treats all instances of this class alike.
            return 1857156798;
        }

        public String toString() {
            return "DisplayFreebetExplanation";
        }
    }

    /**
     * Follows the same singleton pattern as DisplayFreebetExplanation: one INSTANCE, type-based
     * equality, a fixed hash and a fixed label.
     */
    public static final class DisplayVirtualMoneyCasinoExplanation implements ToolbarAction {
        public static final DisplayVirtualMoneyCasinoExplanation INSTANCE = new DisplayVirtualMoneyCasinoExplanation();

        private DisplayVirtualMoneyCasinoExplanation() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DisplayVirtualMoneyCasinoExplanation)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return 1506468901;
        }

        public String toString() {
            return "DisplayVirtualMoneyCasinoExplanation";
        }
    }

    /**
     * Every action from here down repeats that pattern. Each hash constant is distinct from the
     * others in this interface, and each class keeps its own INSTANCE.
     */
    public static final class GoBack implements ToolbarAction {
        public static final GoBack INSTANCE = new GoBack();

        private GoBack() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GoBack)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return -427281721;
        }

        public String toString() {
            return "GoBack";
        }
    }

    public static final class GoToDeposit implements ToolbarAction {
        public static final GoToDeposit INSTANCE = new GoToDeposit();

        private GoToDeposit() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GoToDeposit)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return 1136389571;
        }

        public String toString() {
            return "GoToDeposit";
        }
    }

    public static final class GoToLogin implements ToolbarAction {
        public static final GoToLogin INSTANCE = new GoToLogin();

        private GoToLogin() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GoToLogin)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return 308300750;
        }

        public String toString() {
            return "GoToLogin";
        }
    }

    public static final class GoToMyAccount implements ToolbarAction {
        public static final GoToMyAccount INSTANCE = new GoToMyAccount();

        private GoToMyAccount() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GoToMyAccount)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return -858178362;
        }

        public String toString() {
            return "GoToMyAccount";
        }
    }

    public static final class GoToMyBets implements ToolbarAction {
        public static final GoToMyBets INSTANCE = new GoToMyBets();

        private GoToMyBets() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GoToMyBets)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return 1004147209;
        }

        public String toString() {
            return "GoToEvtaVio";
        }
    }

    public static final class GoToRegister implements ToolbarAction {
        public static final GoToRegister INSTANCE = new GoToRegister();

        private GoToRegister() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GoToRegister)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return -765314018;
        }

        public String toString() {
            return "GoToRegister";
        }
    }
}
