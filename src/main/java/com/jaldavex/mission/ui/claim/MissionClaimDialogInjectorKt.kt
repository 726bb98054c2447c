/*
 * Injects dependencies into a MissionClaimDialogFragment by assigning its mutable properties, one
 * static setter per dependency. Because of @JvmStatic, Java callers can use these as plain static
 * methods. Each setter only assigns and does no checks, so the order of calls does not matter.
 */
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
            // The exception reporter is stored in the fragment property named tracker, not in one
            // named after the parameter.
            instance.tracker = exceptionLogger
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: MissionClaimDialogFragment,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MissionClaimDialogFragment,
            viewModelFactory: MissionClaimViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
