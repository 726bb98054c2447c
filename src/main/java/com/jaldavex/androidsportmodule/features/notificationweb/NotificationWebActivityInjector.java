/*
 * Hands a NotificationWebActivity two factories by assigning them straight to its fields. One
 * builds the main header view model; the other, a NotificationWebViewModel.Factory, builds the
 * activity's own view model.
 */
package com.jaldavex.androidsportmodule.features.notificationweb;

import com.jaldavex.toolbar.MainHeaderViewModel;

public abstract class NotificationWebActivityInjector {

    public static void injectMainHeaderViewModelProvider(NotificationWebActivity activity, MainHeaderViewModel.Factory mainHeaderViewModelFactory) {
        activity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
    }

    public static void injectNotificationWebViewModelProvider(NotificationWebActivity activity, NotificationWebViewModel.Factory viewModelFactory) {
        activity.notificationWebViewModelFactory = viewModelFactory;
    }
}
