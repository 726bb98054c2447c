/*
 * Hands a DepositActivity its dependencies by assigning each argument straight to one of its
 * fields, one static method per field. Nothing is checked, so a null argument leaves that field
 * null. Calling a method again overwrites the earlier value.
 */
package com.jaldavex.androidsportmodule.features.deposit;

import com.jaldavex.rox.helper.RoxSessionManager;
import com.jaldavex.toolbar.MainHeaderViewModel;

public abstract class DepositActivityInjector {

    public static void injectPrimaryFactory(DepositActivity activity, regulation6.AppBuildMode appBuildMode) {
        activity.appBuildMode = appBuildMode;
    }

    public static void injectSecondaryFactory(DepositActivity activity, regulation6.AppEnvironment appEnvironment) {
        activity.appEnvironment = appEnvironment;
    }

    public static void injectHeaderViewModelProvider(DepositActivity activity, DepositHeaderViewModel.Factory headerViewModelFactory) {
        activity.depositHeaderViewModelFactory = headerViewModelFactory;
    }

    public static void injectMainHeaderViewModelProvider(DepositActivity activity, MainHeaderViewModel.Factory mainHeaderViewModelFactory) {
        activity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
    }

    public static void injectHelperProvider(DepositActivity activity, RoxSessionManager roxSessionManager) {
        activity.roxSessionHelper = roxSessionManager;
    }

    /**
     * The DepositHost stored here is how the activity later gets its DepositViewModel from a
     * SavedStateHandle; DepositViewModelProvider below is one such host.
     */
    public static void injectViewModelProvider(DepositActivity activity, DepositViewModel.DepositHost viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
