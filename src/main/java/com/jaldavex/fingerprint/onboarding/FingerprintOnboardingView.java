/*
 * Two no-argument callbacks, one for the next button and one for skip.
 */
package com.jaldavex.fingerprint.onboarding;

public interface FingerprintOnboardingView {

    void onNextClicked();

    void onSkipClicked();
}
