package fragment.di;

import com.jaldavex.feature.payment.ui.DepositConfirmationDialogFragment;

/**
 * Member injection for the fragments that reach the component through getDigestInjector.
 */
public interface DigestInjector {
   void inject(DepositConfirmationDialogFragment fragment);
}
