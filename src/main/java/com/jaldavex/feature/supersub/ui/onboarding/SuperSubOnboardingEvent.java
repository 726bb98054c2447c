/*
 * Declares one dismiss event for the SuperSub onboarding as a fieldless singleton whose equality,
 * hash and text form do not depend on which instance is used.
 */
package com.jaldavex.feature.supersub.ui.onboarding;

public interface SuperSubOnboardingEvent {
    final class OnDismiss implements SuperSubOnboardingEvent {
        public static final OnDismiss INSTANCE = new OnDismiss();

        private OnDismiss() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test rejects null and unrelated types; any OnDismiss is equal because
            // the class has no state.
            if (!(o instanceof OnDismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -629807717;
        }

        @Override
        public String toString() {
            return "OnDismiss";
        }
    }
}
