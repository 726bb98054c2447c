/*
 * Static setters that fill the three injectable fields of ThankYouRegisterActivity, one field per
 * method. They assign directly, so those fields must be visible to this package.
 */
package reg.jaldavex.sport.features.register;

import com.jaldavex.toolbar.LogoHeaderViewModel;

import reg.jaldavex.sport.navigation.SportNavigator2;

public abstract class ThankYouRegisterMembersInjector {

    public static void injectViewModelFactory(reg.jaldavex.sport.features.register.ThankYouRegisterActivity instance,
            ThankYouRegisterViewModel.Factory viewModelFactory) {
        // A plain assignment with no check: a null argument is stored as is, and a second call
        // overwrites the first.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(reg.jaldavex.sport.features.register.ThankYouRegisterActivity instance, SportNavigator2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectLogoHeaderViewModel(reg.jaldavex.sport.features.register.ThankYouRegisterActivity instance,
            LogoHeaderViewModel.Factory logoHeaderViewModelFactory) {
        instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory;
    }
}
