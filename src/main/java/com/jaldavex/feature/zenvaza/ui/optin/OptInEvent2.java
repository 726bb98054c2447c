/*
 * Lists the events the opt-in UI can raise. Confirm and Dismiss are single shared instances, and
 * GoToScorerDetails is a per-call object that carries an isLive flag.
 */
package com.jaldavex.feature.zenvaza.ui.optin;

public sealed interface OptInEvent2 {

    public static final class Confirm implements OptInEvent2 {

        /**
         * Confirm and Dismiss keep Object's identity equals, which is enough because their private
         * constructors allow only INSTANCE to exist.
         */
        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {}
    }

    public static final class Dismiss implements OptInEvent2 {

        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {}
    }

    public static final class GoToScorerDetails implements OptInEvent2 {
        private final boolean isLive;

        public GoToScorerDetails(final boolean isLive) {
            this.isLive = isLive;
        }

        public boolean isLive() {
            return this.isLive;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Null or any other event type is never equal here.
            if (!(o instanceof GoToScorerDetails)) {
                return false;
            }
            GoToScorerDetails other = (GoToScorerDetails) o;
            // Equality rests on isLive alone, and hashCode uses Boolean.hashCode of the same flag,
            // so equal events hash alike.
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
