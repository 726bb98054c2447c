/*
 * Two stateless singleton actions for fingerprint onboarding, skip and confirm; without equals
 * overrides, they are matched by identity on INSTANCE.
 */
package com.jaldavex.fingerprint.onboarding;

public interface FingerprintOnboardingAction {

    final class SkipAction implements FingerprintOnboardingAction {
        public static final SkipAction INSTANCE = new SkipAction();

        private SkipAction() {}
    }

    final class ConfirmAction implements FingerprintOnboardingAction {
        public static final ConfirmAction INSTANCE = new ConfirmAction();

        private ConfirmAction() {}
    }
}
