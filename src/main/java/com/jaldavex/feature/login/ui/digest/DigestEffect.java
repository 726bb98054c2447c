/*
 * Effect values for the digest flow: closing, and going to identity document upload or to terms
 * and conditions. Each is a stateless singleton reached through INSTANCE. Each equals accepts any
 * object of the same nested class, and hashCode returns a fixed constant, so equal objects hash
 * alike. toString returns the simple name.
 */
package com.jaldavex.feature.login.ui.digest;

public interface DigestEffect {
    public static final class Close implements DigestEffect {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Checks this nested Close only, so DigestAction.Close never equals DigestEffect.Close
            // even though both print "Close".
            if (!(obj instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant is enough because every Close object is equal to every other.
            return 202241752;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * Effect variant with no fields; every instance compares equal under the check below.
     */
    public static final class GoToIdentityDocumentUpload implements DigestEffect {
        public static final GoToIdentityDocumentUpload INSTANCE = new GoToIdentityDocumentUpload();

        private GoToIdentityDocumentUpload() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoToIdentityDocumentUpload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1178965027;
        }

        @Override
        public String toString() {
            return "GoToIdentityDocumentUpload";
        }
    }

    /**
     * Same singleton shape; toString gives "GoToTermsAndConditions" for logs.
     */
    public static final class GoToTermsAndConditions implements DigestEffect {
        public static final GoToTermsAndConditions INSTANCE = new GoToTermsAndConditions();

        private GoToTermsAndConditions() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoToTermsAndConditions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -860420181;
        }

        @Override
        public String toString() {
            return "GoToTermsAndConditions";
        }
    }
}
