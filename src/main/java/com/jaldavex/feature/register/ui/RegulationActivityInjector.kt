/*
 * Companion setters that assign each dependency of a RegulationActivity directly onto the matching
 * property of the given instance. Each method takes the activity and one collaborator, and no
 * method reads or checks a value.
 */
package com.jaldavex.feature.register.ui

import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.lifecycle.ActivityTracker

/**
 * Injects the dependencies of [RegulationActivity] into its fields.
 */
abstract class RegulationActivityInjector {

    companion object {

        @JvmStatic
        fun injectNavigator(instance: RegulationActivity, navigator: ActivityTracker) {
            // This is a plain assignment, so a second call replaces the earlier navigator.
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectPlBasicLimitsViewModelFactory(
            instance: RegulationActivity,
            plBasicLimitsViewModelFactory: PlBasicLimitsViewModel.State
        ) {
            instance.plBasicLimitsViewModelFactory = plBasicLimitsViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: RegulationActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegulationActivity,
            viewModelFactory: RegulationLimitsViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
