/*
 * Declares one inject overload per account activity; Java picks the overload by the argument's
 * static type, so each activity passes itself as its own class to have its members filled.
 */
package app.account.di;

import com.jaldavex.account.features.exclusion.ui.ExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity;
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity;
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity;
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity;

/**
 * Injector entry point of the account screens that the root component implements.
 */
public interface AccountInjector {
    void inject(ExclusionActivity activity);

    void inject(ExclusionEndOfFlowActivity activity);

    void inject(TemporaryExclusionActivity activity);

    void inject(ResponsibleGamingExclusionActivity activity);

    void inject(JustifiedSelfExclusionActivity activity);

    void inject(SelfExclusionPlActivity activity);

    /**
     * MyAccountActivity is the only screen here outside the exclusion package.
     */
    void inject(MyAccountActivity activity);
}
