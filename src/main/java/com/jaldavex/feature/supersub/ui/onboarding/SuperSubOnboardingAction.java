/*
 * Declares one dismiss action for the SuperSub onboarding as a stateless singleton with equals,
 * hashCode and toString written so every instance acts as one value.
 */
package com.jaldavex.feature.supersub.ui.onboarding;

public interface SuperSubOnboardingAction {
    final class Dismiss implements SuperSubOnboardingAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returning a constant keeps hashCode in line with equals, which treats all Dismiss
            // objects as equal.
            return 1089687765;
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }
}
