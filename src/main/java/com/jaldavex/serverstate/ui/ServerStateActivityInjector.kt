/*
 * Member-injection helpers that assign dependencies into fields of a ServerStateActivity. Each
 * static method writes exactly one field, so the activity must expose those fields as settable,
 * and each field stays unset until its method has run.
 */
package com.jaldavex.serverstate.ui

import app.serverstate.ServerStateNavigator
import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class ServerStateActivityInjector {

    companion object {
        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: ServerStateActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: ServerStateActivity, navigator: ServerStateNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ServerStateActivity,
            viewModelFactory: ServerStateViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
