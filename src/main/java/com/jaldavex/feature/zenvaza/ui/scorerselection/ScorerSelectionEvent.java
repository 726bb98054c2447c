/*
 * Lists the scorer-selection UI's events. Back and Close are shared singletons, and OnScorerClick
 * carries the id of the chosen selection.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection;

public sealed interface ScorerSelectionEvent {

    public static final class Back implements ScorerSelectionEvent {

        public static final Back INSTANCE = new Back();

        private Back() {}
    }

    public static final class Close implements ScorerSelectionEvent {

        public static final Close INSTANCE = new Close();

        private Close() {}
    }

    public static final class OnScorerClick implements ScorerSelectionEvent {
        /**
         * The clicked selection's id; it is the only field, so it alone decides equality and hash.
         */
        private final long selectionId;

        public OnScorerClick(final long selectionId) {
            this.selectionId = selectionId;
        }

        public long getSelectionId() {
            return this.selectionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnScorerClick)) {
                return false;
            }
            OnScorerClick other = (OnScorerClick) o;
            // Compared with ==, and Long.hashCode folds high and low halves, so OnScorerClick(7)
            // equals another OnScorerClick(7) and both hash to 7.
            return this.selectionId == other.selectionId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.selectionId);
        }

        @Override
        public String toString() {
            return "OnScorerClick(selectionId=" + this.selectionId + ")";
        }
    }
}
