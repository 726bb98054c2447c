/*
 * Sets the injected view-model factory on the dialog, and must do so before the view model is
 * first read.
 */
package com.jaldavex.mission.ui.rules

abstract class MissionRulesInjector {
    companion object {
        @JvmStatic
        fun inject(instance: MissionRulesDialogActivity, viewModelFactory: MissionRulesViewModel.ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
