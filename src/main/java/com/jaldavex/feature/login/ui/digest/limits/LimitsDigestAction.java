/*
 * Declares the actions the limits digest screen can receive: France, Poland, or a country neither
 * of those covers. Each action holds no data and has one shared instance. Equality is by class
 * alone, so comparing with equals or by identity gives the same answer. Each class returns its own
 * fixed hash code.
 */
package com.jaldavex.feature.login.ui.digest.limits;

public interface LimitsDigestAction {
    public static final class FranceCountry implements LimitsDigestAction {
        public static final LimitsDigestAction.FranceCountry instance = new com.jaldavex.feature.login.ui.digest.limits.LimitsDigestAction.FranceCountry();
        private FranceCountry() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LimitsDigestAction.FranceCountry)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash code matches equals, which holds for any two instances of this class.
            return 114441132;
        }

        @Override
        public String toString() {
            // Returns the short code Fr instead of the class name, so logs and debug output show
            // Fr for this action.
            return "Fr";
        }
    }

    public static final class PolandCountry implements LimitsDigestAction {
        public static final LimitsDigestAction.PolandCountry instance = new com.jaldavex.feature.login.ui.digest.limits.LimitsDigestAction.PolandCountry();
        private PolandCountry() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LimitsDigestAction.PolandCountry)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 114441436;
        }

        @Override
        public String toString() {
            // Returns the short code Pl, mirroring the France action's style.
            return "Pl";
        }
    }

    /**
     * Catch-all for any country other than the two above. It has no fields, so the actual country
     * is not carried with the action.
     */
    public static final class UnsupportedCountry implements LimitsDigestAction {
        public static final LimitsDigestAction.UnsupportedCountry instance = new com.jaldavex.feature.login.ui.digest.limits.LimitsDigestAction.UnsupportedCountry();
        private UnsupportedCountry() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LimitsDigestAction.UnsupportedCountry)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2062200661;
        }

        @Override
        public String toString() {
            return "Unsupported";
        }
    }
}
