package prirovex;

import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment;

/**
 * Member injection for the fragments that reach the component through getInjectorFromFragment.
 */
public interface FragmentMemberInjector {
   void injectOnboardingFingerprint(FingerprintOnboardingDialogFragment fragment);
}
