/*
 * Assigns each of the activity's three `@Inject` `lateinit` fields from values passed in.
 * `@JvmStatic` makes each setter a plain static method, so Java code can call it. The activity's
 * lazy view models only work after the two factory fields are set.
 */
package com.jaldavex.oblavia.ui

import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks

abstract class OblaViaActivityInjector {

    companion object {

        @JvmStatic
        fun injectOblaViaViewModelFactory(
            instance: OblaViaActivity,
            oblaViaViewModelFactory: OblaViaViewModel.OblaViaViewModelFactory
        ) {
            instance.oblaViaViewModelFactory = oblaViaViewModelFactory
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: OblaViaActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectToolbarNavigator(instance: OblaViaActivity, toolbarNavigator: ToolbarCallbacks) {
            instance.toolbarNavigator = toolbarNavigator
        }
    }
}
