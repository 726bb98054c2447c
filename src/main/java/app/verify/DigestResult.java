/*
 * Four singleton outcomes (Handled, ToHandle, NotHandled and NoDigest), each a final class with a
 * private constructor and a public INSTANCE. toString returns the short label, and hashCode
 * returns a fixed constant. equals accepts only an object of the same class, and since the
 * constructors are private, every equal value is the shared INSTANCE. Callers can therefore test
 * an outcome with instanceof or equals.
 */
package app.verify;

public interface DigestResult {
    /**
     * The Handled outcome; its hashCode is a fixed constant, so it does not vary between runs the
     * way an identity hash would.
     */
    public static final class HandledResult implements DigestResult {
        public static final DigestResult.HandledResult INSTANCE = new DigestResult.HandledResult();

        private HandledResult() {
        }

        @Override
        public String toString() {
            return "Handled";
        }

        @Override
        public int hashCode() {
            return -330142564;
        }

        @Override
        public boolean equals(Object other) {
            // Identity covers INSTANCE itself; any other object passes only if it is a
            // HandledResult, and null fails the instanceof test.
            if (this == other) {
                return true;
            } else if (!(other instanceof DigestResult.HandledResult)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The ToHandle outcome, built the same way: a private constructor, a shared INSTANCE, the
     * label ToHandle and a fixed hash.
     */
    public static final class ToHandleResult implements DigestResult {
        public static final DigestResult.ToHandleResult INSTANCE = new DigestResult.ToHandleResult();

        private ToHandleResult() {
        }

        @Override
        public String toString() {
            return "ToHandle";
        }

        @Override
        public int hashCode() {
            return 538900259;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DigestResult.ToHandleResult)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The NotHandled outcome, with the same singleton shape and a toString that returns only its
     * label.
     */
    public static final class NotHandledResult implements DigestResult {
        public static final DigestResult.NotHandledResult INSTANCE = new DigestResult.NotHandledResult();

        private NotHandledResult() {
        }

        @Override
        public String toString() {
            return "NotHandled";
        }

        @Override
        public int hashCode() {
            return 1964470153;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DigestResult.NotHandledResult)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The NoDigest outcome, following the same pattern; its equals accepts only NoDigestResult
     * objects.
     */
    public static final class NoDigestResult implements DigestResult {
        public static final DigestResult.NoDigestResult INSTANCE = new DigestResult.NoDigestResult();

        private NoDigestResult() {
        }

        @Override
        public String toString() {
            return "NoDigest";
        }

        @Override
        public int hashCode() {
            return -1435362939;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DigestResult.NoDigestResult)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
