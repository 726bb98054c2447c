/*
 * Closed set of two theme values, Dark and Light, each a stateless singleton reached through its
 * instance field. Both override equals, hashCode and toString, so any two objects of the same
 * class compare equal, hash to one fixed constant and print their own name.
 */
package com.jaldavex.compose.progressbar;

public interface ProgressBarTheme {

    final class Dark implements ProgressBarTheme {

        public static final Dark instance = new Dark();

        /**
         * The private constructor leaves instance as the only Dark made through normal code.
         */
        private Dark() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Dark)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash agrees with equals, since every Dark object equals every other one.
            return -267882331;
        }

        @Override
        public String toString() {
            return "Dark";
        }
    }

    final class Light implements ProgressBarTheme {

        public static final Light instance = new Light();

        private Light() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Light)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 293198279;
        }

        @Override
        public String toString() {
            return "Light";
        }
    }
}
