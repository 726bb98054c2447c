/*
 * Declares the banner's one event, opening the Boom page, as a fieldless singleton with equals,
 * hashCode and toString that treat every instance as the same value.
 */
package com.jaldavex.feature.winnings.ui.banner;

public interface BannerEvent {

    final class OpenBoomPage implements BannerEvent {
        public static final OpenBoomPage INSTANCE = new OpenBoomPage();

        private OpenBoomPage() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Null and other BannerEvent types fail here; every OpenBoomPage is equal, matching
            // the constant hash below.
            if (!(o instanceof OpenBoomPage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 347433433;
        }

        @Override
        public String toString() {
            return "OpenBoomPage";
        }
    }
}
