/*
 * Hands an IcjeActivity its title header factory and its view model by assigning them straight to
 * its fields. The view model arrives as a ready instance, not through a factory.
 */
package com.jaldavex.androidsportmodule.features.icje;

import com.jaldavex.toolbar.TitleHeaderViewModel;

public abstract class IcjeActivityInjector {

    public static void injectTitleHeaderViewModelProvider(IcjeActivity activity, TitleHeaderViewModel.Factory titleHeaderViewModelFactory) {
        activity.headerViewModelFactory = titleHeaderViewModelFactory;
    }

    public static void injectIcjeViewModelProvider(IcjeActivity activity, IcjeViewModel viewModel) {
        activity.icjeViewModel = viewModel;
    }
}
