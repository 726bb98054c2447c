package com.jaldavex.mission.ui.claim

import com.jaldavex.toolbar.MainHeaderViewModel
import errorreporting.ExceptionReporter

abstract class MissionClaimDialogFragmentInjector {
    companion object {
        @JvmStatic
        fun injectExceptionLogger(
            instance: MissionClaimDialogFragment,
            exceptionLogger: ExceptionReporter
        ) {
            instance.setTracker(exceptionLogger)
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: MissionClaimDialogFragment,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.setMainHeaderViewModelFactory(mainHeaderViewModelFactory)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MissionClaimDialogFragment,
            viewModelFactory: MissionClaimViewModel.Factory
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
