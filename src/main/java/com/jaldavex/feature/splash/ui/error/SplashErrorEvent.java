/*
 * Declares the splash error screen's single event, a retry click, as a stateless singleton whose
 * equals, hashCode and toString make every instance compare and print alike.
 */
package com.jaldavex.feature.splash.ui.error;

public interface SplashErrorEvent {
    final class OnRetryClicked implements SplashErrorEvent {
        public static final OnRetryClicked INSTANCE = new OnRetryClicked();

        private OnRetryClicked() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Null and other types fail here; any OnRetryClicked passes, since there are no fields
            // to compare.
            if (!(o instanceof OnRetryClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps the hash consistent with equals.
            return -847819123;
        }

        @Override
        public String toString() {
            return "OnRetryClicked";
        }
    }
}
