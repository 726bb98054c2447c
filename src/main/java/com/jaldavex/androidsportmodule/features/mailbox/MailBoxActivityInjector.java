/*
 * Hands a MailBoxActivity its dependencies by assigning them straight to its fields: a
 * DeeplinkNavigator, a factory for its title header view model, and a ready MailBoxViewModel
 * instance. Nothing is checked, and a repeated call overwrites the earlier value.
 */
package com.jaldavex.androidsportmodule.features.mailbox;

import com.jaldavex.toolbar.TitleHeaderViewModel;

import app.deeplink.DeeplinkNavigator;

public abstract class MailBoxActivityInjector {

    public static void injectMailBoxHelperProvider(MailBoxActivity activity, DeeplinkNavigator deeplinkNavigator) {
        activity.deeplinkNavigator = deeplinkNavigator;
    }

    public static void injectTitleHeaderViewModelProvider(MailBoxActivity activity, TitleHeaderViewModel.Factory titleHeaderViewModelFactory) {
        activity.headerViewModelFactory = titleHeaderViewModelFactory;
    }

    public static void injectMailBoxViewModelProvider(MailBoxActivity activity, MailBoxViewModel viewModel) {
        activity.mailboxViewModel = viewModel;
    }
}
