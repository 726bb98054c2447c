/*
 * Lists the events the period-selection UI can raise: a Dismiss singleton and a GoToScorerDetails
 * request holding an isLive flag.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection;

public sealed interface PeriodSelectionEvent2 {

    public static final class Dismiss implements PeriodSelectionEvent2 {

        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {}
    }

    public static final class GoToScorerDetails implements PeriodSelectionEvent2 {
        private final boolean isLive;

        public GoToScorerDetails(final boolean isLive) {
            this.isLive = isLive;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoToScorerDetails)) {
                return false;
            }
            GoToScorerDetails other = (GoToScorerDetails) o;
            // Only isLive decides equality, so new GoToScorerDetails(true) equals any other built
            // with true and never one built with false.
            return this.isLive == other.isLive;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isLive);
        }

        @Override
        public String toString() {
            return "GoToScorerDetails(isLive=" + this.isLive + ")";
        }
    }
}
