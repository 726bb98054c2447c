/*
 * Two stateless header actions, DeleteAll and ShareMySelections. Each is a singleton through
 * INSTANCE and a private constructor. Equality is by type and each hashCode is a fixed constant,
 * so two values compare equal exactly when their types match.
 */
package com.jaldavex.feature.galsavex.ui.header;

/**
 * Actions of the betting slip header.
 */
public interface SlipHeaderAction {

    final class DeleteAll implements SlipHeaderAction {
        public static final SlipHeaderAction.DeleteAll INSTANCE = new SlipHeaderAction.DeleteAll();

        private DeleteAll() {}

        /**
         * Returns true for any DeleteAll object. The private constructor leaves INSTANCE as the
         * only one.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SlipHeaderAction.DeleteAll)) return false;
            return true;
        }

        public int hashCode() {
            return -2064448075;
        }

        public String toString() {
            return "DeleteAll";
        }
    }

    final class ShareMySelections implements SlipHeaderAction {
        public static final SlipHeaderAction.ShareMySelections INSTANCE = new SlipHeaderAction.ShareMySelections();

        private ShareMySelections() {}

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SlipHeaderAction.ShareMySelections)) return false;
            return true;
        }

        /**
         * This fixed hash agrees with the type-only equals above.
         */
        public int hashCode() {
            return 1593773937;
        }

        public String toString() {
            return "ShareMySelections";
        }
    }
}
