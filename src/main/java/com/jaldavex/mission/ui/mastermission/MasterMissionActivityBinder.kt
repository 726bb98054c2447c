/*
 * Static setters that each write one injected dependency onto a MasterMissionActivity property.
 * The four setters are independent and may run in any order. The assignments compile only because
 * those properties are writable from this module.
 */
package com.jaldavex.mission.ui.mastermission

import com.jaldavex.mission.MissionNavigator
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks

/**
 * Injects the dependencies of [MasterMissionActivity].
 */
internal abstract class MasterMissionActivityBinder {
    companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: MasterMissionActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory,
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: MasterMissionActivity, navigator: MissionNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectToolbarNavigator(instance: MasterMissionActivity, toolbarNavigator: ToolbarCallbacks) {
            instance.toolbarNavigator = toolbarNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MasterMissionActivity, viewModelFactory: MasterMissionViewModel.Host) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
