/*
 * Implemented by the component that requireInjector returns. Each inject overload fills the
 * injected members of one dialog fragment or bottom sheet. Kotlin or Java picks the overload at
 * compile time from the argument's static type, so a new screen needs its own overload here.
 */
package fragment.injection;

import com.jaldavex.alrador.ui.AlraDorDialogFragment;
import com.jaldavex.compose.widget.dialog.BasicTransientDialogFragment;
import com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet;
import com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerBottomSheet;
import com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheet;

/**
 * Member injection for the fragments that reach the component through requireInjector.
 */
public interface AppInjector {
   void inject(BasicTransientDialogFragment fragment);

   void inject(AlraDorDialogFragment fragment);

   void inject(SuperSubOnboardingBottomSheet fragment);

   void inject(MultiChanceScorerBottomSheet fragment);

   void inject(MarketSelectorBottomSheet fragment);
}
