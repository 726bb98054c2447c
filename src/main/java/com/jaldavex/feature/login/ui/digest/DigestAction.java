/*
 * Action values for the digest flow, each a stateless singleton reached through INSTANCE. Every
 * nested variant's equals accepts any object of its own class and rejects the rest, and hashCode
 * returns a fixed per-class constant, so equal objects always hash alike. toString returns the
 * bare variant name. DigestDismiss, DigestDismissAndClose and DigestRetry also implement this
 * interface from their own files.
 */
package com.jaldavex.feature.login.ui.digest;

public interface DigestAction {
    public static final class ClickEasyPeasy implements DigestAction {
        public static final ClickEasyPeasy INSTANCE = new ClickEasyPeasy();

        private ClickEasyPeasy() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A class check rather than identity means any ClickEasyPeasy object counts as equal,
            // which the constant hashCode below matches.
            if (!(obj instanceof ClickEasyPeasy)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed value, so every object equal under the check above gives the same hash.
            return 322712168;
        }

        @Override
        public String toString() {
            // Plain name with no package or hash suffix, so logged actions stay short.
            return "ClickEasyPeasy";
        }
    }

    /**
     * DigestEffect also nests a class named Close, so write DigestAction.Close where both are
     * imported.
     */
    public static final class Close implements DigestAction {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only this nested Close matches; a DigestEffect.Close is never equal to it.
            if (!(obj instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1198594168;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * Same singleton pattern as the other variants; toString returns the full class name.
     */
    public static final class DismissInformativeRestrictedAccessModal implements DigestAction {
        public static final DismissInformativeRestrictedAccessModal INSTANCE = new DismissInformativeRestrictedAccessModal();

        private DismissInformativeRestrictedAccessModal() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissInformativeRestrictedAccessModal)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 270128348;
        }

        @Override
        public String toString() {
            return "DismissInformativeRestrictedAccessModal";
        }
    }

    /**
     * Same pattern; toString gives "SubmitDigest".
     */
    public static final class SubmitDigest implements DigestAction {
        public static final SubmitDigest INSTANCE = new SubmitDigest();

        private SubmitDigest() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SubmitDigest)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1557745020;
        }

        @Override
        public String toString() {
            return "SubmitDigest";
        }
    }
}
