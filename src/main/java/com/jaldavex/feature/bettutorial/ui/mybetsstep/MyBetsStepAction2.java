/*
 * Two singleton actions of the my bets tutorial step. Each is a final class with a private
 * constructor, a shared INSTANCE, equality by type, a fixed hash code and its simple name as its
 * text.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

/**
 * Actions of the my bets tutorial step.
 */
public interface MyBetsStepAction2 {
    final class Close implements MyBetsStepAction2 {
        public static final MyBetsStepAction2.Close INSTANCE = new MyBetsStepAction2.Close();

        /**
         * The constructor is private, so INSTANCE stays the only object of the class.
         */
        private Close() {}

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MyBetsStepAction2.Close)) return false;
            return true;
        }

        public int hashCode() {
            // A fixed value agrees with equals, since every instance of the class equals every
            // other.
            return -1380379054;
        }

        public String toString() {
            return "Close";
        }
    }
    final class GoToRegister implements MyBetsStepAction2 {
        public static final MyBetsStepAction2.GoToRegister INSTANCE = new MyBetsStepAction2.GoToRegister();

        private GoToRegister() {}

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MyBetsStepAction2.GoToRegister)) return false;
            return true;
        }

        public int hashCode() {
            return 1738959788;
        }

        public String toString() {
            return "GoToRegister";
        }
    }
}
