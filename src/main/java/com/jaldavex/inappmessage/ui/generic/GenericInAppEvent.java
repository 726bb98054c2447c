/*
 * Lists five events a generic in-app message can emit: accept, later, opt-out, timer finished and
 * close. Each is a fieldless singleton with value-style equals, a fixed hashCode and a toString
 * that returns its class name. The five stay distinct from one another, while every instance of
 * any one of them compares equal to itself.
 */
package com.jaldavex.inappmessage.ui.generic;

public interface GenericInAppEvent {
    final class AcceptClick implements GenericInAppEvent {
        public static final AcceptClick INSTANCE = new AcceptClick();

        private AcceptClick() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test rejects null and the other four events; any AcceptClick passes,
            // since the class holds no fields to compare.
            if (!(o instanceof AcceptClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash agrees with equals, which treats every AcceptClick as one value, so it
            // stays stable as a map or set key.
            return -2062596310;
        }

        @Override
        public String toString() {
            return "AcceptClick";
        }
    }

    final class LaterClick implements GenericInAppEvent {
        public static final LaterClick INSTANCE = new LaterClick();

        private LaterClick() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LaterClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each of the five events returns its own distinct constant hash.
            return -1946540206;
        }

        @Override
        public String toString() {
            return "LaterClick";
        }
    }

    final class OptOutClick implements GenericInAppEvent {
        public static final OptOutClick INSTANCE = new OptOutClick();

        private OptOutClick() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OptOutClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash, consistent with an equals that accepts any OptOutClick.
            return 83654775;
        }

        @Override
        public String toString() {
            return "OptOutClick";
        }
    }

    final class TimerFinished implements GenericInAppEvent {
        public static final TimerFinished INSTANCE = new TimerFinished();

        private TimerFinished() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TimerFinished)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1931669983;
        }

        @Override
        public String toString() {
            // Returns the bare class name, without the package and hash suffix that
            // Object.toString would add.
            return "TimerFinished";
        }
    }

    final class CloseClick implements GenericInAppEvent {
        public static final CloseClick INSTANCE = new CloseClick();

        private CloseClick() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // As in the other four events, null fails the instanceof test, so equals(null) returns
            // false.
            if (!(o instanceof CloseClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 458772326;
        }

        @Override
        public String toString() {
            return "CloseClick";
        }
    }
}
