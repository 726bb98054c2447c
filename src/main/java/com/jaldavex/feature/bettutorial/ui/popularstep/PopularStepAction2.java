/*
 * A closed set of three stateless actions. Each is a singleton reached through INSTANCE, and its
 * private constructor stops a second object from being made. Equality depends on type alone, and
 * each hashCode is a fixed constant, so equal values always hash alike.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep;

/**
 * Actions of the popular tutorial step.
 */
public interface PopularStepAction2 {
    final class Close implements PopularStepAction2 {
        public static final PopularStepAction2.Close INSTANCE = new PopularStepAction2.Close();

        private Close() {}

        /**
         * The instanceof test makes any Close equal this one. Because the constructor is private,
         * that object is INSTANCE.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PopularStepAction2.Close)) return false;
            return true;
        }

        /**
         * The constant hash is consistent with equals, since all Close values are equal.
         */
        public int hashCode() {
            return -907731872;
        }

        /**
         * Fixed label returned whenever this action is printed or logged.
         */
        public String toString() {
            return "Close";
        }
    }
    final class GoToMyBets implements PopularStepAction2 {
        public static final PopularStepAction2.GoToMyBets INSTANCE = new PopularStepAction2.GoToMyBets();

        private GoToMyBets() {}

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PopularStepAction2.GoToMyBets)) return false;
            return true;
        }

        public int hashCode() {
            return -1406378039;
        }

        public String toString() {
            return "GoToEvtaVio";
        }
    }
    final class GoToRegister implements PopularStepAction2 {
        public static final PopularStepAction2.GoToRegister INSTANCE = new PopularStepAction2.GoToRegister();

        private GoToRegister() {}

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PopularStepAction2.GoToRegister)) return false;
            return true;
        }

        public int hashCode() {
            return 2002262494;
        }

        public String toString() {
            return "GoToRegister";
        }
    }
}
