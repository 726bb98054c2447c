/*
 * Closed set of two indicator shapes, Round and Square, each a stateless singleton exposed as
 * instance. Each class overrides equals to match any object of its own class, returns a constant
 * hash and prints its simple name, so the values work as map keys and in when-style checks.
 */
package com.jaldavex.compose.progressbar;

public interface ProgressIndicatorShape {

    final class Round implements ProgressIndicatorShape {

        public static final Round instance = new Round();

        /**
         * Private so instance stays the only Round created in normal use.
         */
        private Round() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Round)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash, consistent with equals because all Round objects are equal.
            return -2080344598;
        }

        @Override
        public String toString() {
            return "Round";
        }
    }

    final class Square implements ProgressIndicatorShape {

        public static final Square instance = new Square();

        private Square() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Square)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -35708863;
        }

        @Override
        public String toString() {
            return "Square";
        }
    }
}
