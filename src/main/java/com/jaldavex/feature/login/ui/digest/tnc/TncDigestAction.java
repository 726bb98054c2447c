/*
 * Declares the terms-and-conditions digest actions. ShowTnC is a data-free singleton.
 * UpdateConsent carries a consent flag and compares by that value.
 */
package com.jaldavex.feature.login.ui.digest.tnc;

public interface TncDigestAction {
    public static final class ShowTnC implements TncDigestAction {
        public static final TncDigestAction.ShowTnC instance = new com.jaldavex.feature.login.ui.digest.tnc.TncDigestAction.ShowTnC();
        private ShowTnC() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.login.ui.digest.tnc.TncDigestAction.ShowTnC;
        }

        public String toString() {
            return "ShowTnC";
        }

        public int hashCode() {
            return 2091652448;
        }
    }

    public static final class UpdateConsent implements TncDigestAction {
        /**
         * The only state of this action. equals, hashCode and toString all derive from it, so two
         * UpdateConsent(true) objects are equal and hash alike.
         */
        private final boolean consent;

        public UpdateConsent(boolean consent) {
            super();
            this.consent = consent;
        }

        public final boolean getConsent() {
            return this.consent;
        }

        public String toString() {
            return "UpdateConsent(consent=" + this.consent + ")";
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so equal actions share a
            // hash, as equals requires.
            return java.lang.Boolean.hashCode(this.consent);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other instanceof com.jaldavex.feature.login.ui.digest.tnc.TncDigestAction.UpdateConsent) {
                return this.consent == ((com.jaldavex.feature.login.ui.digest.tnc.TncDigestAction.UpdateConsent) other).consent;
            } else {
                return false;
            }
        }
    }
}
