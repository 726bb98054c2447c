/*
 * Hands a MoreGameActivity its main header factory and its view model factory. The second has the
 * nested MoreGameViewModel.MoreGameViewModelFactory type, which MoreGameViewModelProvider
 * implements.
 */
package com.jaldavex.androidsportmodule.features.main.moregame;

import com.jaldavex.toolbar.MainHeaderViewModel;

public abstract class MoreGameActivityInjector {

    public static void injectMainHeaderViewModelProvider(MoreGameActivity activity, MainHeaderViewModel.Factory mainHeaderViewModelFactory) {
        activity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
    }

    public static void injectMoreGameViewModelProvider(MoreGameActivity activity, MoreGameViewModel.MoreGameViewModelFactory viewModel) {
        activity.viewModelFactory = viewModel;
    }
}
