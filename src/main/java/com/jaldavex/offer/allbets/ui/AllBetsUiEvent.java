/*
 * Declares the one-time events the all-bets screen sends; ScrollToTop, the only one, is a
 * singleton with fixed equality and hash.
 */
package com.jaldavex.offer.allbets.ui;

public interface AllBetsUiEvent {

    public static final class ScrollToTop implements AllBetsUiEvent {
        /**
         * The private constructor keeps this the sole instance, so every ScrollToTop compares
         * equal.
         */
        public static final AllBetsUiEvent.ScrollToTop instance = new AllBetsUiEvent.ScrollToTop();

        private ScrollToTop() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AllBetsUiEvent.ScrollToTop)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 385351638;
        }

        public String toString() {
            return "ScrollToTop";
        }

    }
}
