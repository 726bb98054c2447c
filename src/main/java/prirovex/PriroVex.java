package prirovex;

import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment;

/**
 * Member injection for the fragments that reach the component through getInjectorFromFragment.
 */
public interface PriroVex {
   void injectOnboardingFingerprint(FingerprintOnboardingDialogFragment fragment);
}
