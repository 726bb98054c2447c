package com.jaldavex.admin.ui

import android.content.Context
import com.jaldavex.admin.usecase.AbTestExperienceUseCase
import com.jaldavex.admin.usecase.AbTestUseCase
import com.jaldavex.admin.usecase.ApplicationInformationUseCase
import com.jaldavex.admin.usecase.CameraHardwareUseCase
import com.jaldavex.admin.usecase.ClearAppDataUseCase
import com.jaldavex.admin.usecase.FeatureFlipsUseCase
import com.jaldavex.admin.usecase.ObserveAbTestsUseCase
import com.jaldavex.admin.usecase.ObserveLeakCanaryUseCase
import com.jaldavex.admin.usecase.ResetFeatureFlipUseCase
import com.jaldavex.admin.usecase.SetFeatureFlipChoiceUseCase
import com.jaldavex.admin.usecase.SetHardwareCapabilitiesUseCase
import com.jaldavex.admin.usecase.SetLeakCanaryEnabledUseCase
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import n90.a_2
import app.preferences.providers.NightModeUpdater
import app.preferences.providers.UiPreferencesReader
import usecase.FirstBetTutorialAvailableUseCase

/**
 * Holds one provider per AdminViewModel dependency and calls none of them at construction, so
 * building the factory resolves nothing; values are fetched only when a view model is requested.
 */
class AdminViewModelFactory(
    private val appContext: a_2<Context>,
    private val appEnvironment: a_2<AppEnvironment>,
    private val appBuildMode: a_2<AppBuildMode>,
    private val getApplicationInformationUseCase: a_2<ApplicationInformationUseCase>,
    private val getOcrUseCase: a_2<CameraHardwareUseCase>,
    private val updateOcrUseCase: a_2<SetHardwareCapabilitiesUseCase>,
    private val updateUiThemeUseCase: a_2<NightModeUpdater>,
    private val getUiThemeUseCase: a_2<UiPreferencesReader>,
    private val resetSharedPreferencesUseCase: a_2<ClearAppDataUseCase>,
    private val getLeakCanaryUseCase: a_2<ObserveLeakCanaryUseCase>,
    private val updateLeakCanaryUseCase: a_2<SetLeakCanaryEnabledUseCase>,
    private val getFeatureFlipUseCase: a_2<FeatureFlipsUseCase>,
    private val updateFeatureFlipUseCase: a_2<SetFeatureFlipChoiceUseCase>,
    private val resetFeatureFlipUseCase: a_2<ResetFeatureFlipUseCase>,
    private val getAbTestsUseCase: a_2<ObserveAbTestsUseCase>,
    private val updateAbTestExperienceUseCase: a_2<AbTestExperienceUseCase>,
    private val resetAbTestExperienceUseCase: a_2<AbTestUseCase>,
    private val firstBetTutorialAvailableUseCase: a_2<FirstBetTutorialAvailableUseCase>,
) {

    /**
     * Each call builds a new AdminViewModel and calls get() on every provider again, so each
     * instance receives whatever the providers return at that moment.
     */
    fun createAdminViewModel(): AdminViewModel {
        // Kotlin evaluates these arguments left to right, so the providers are queried in
        // declaration order, appContext first and firstBetTutorialAvailableUseCase last.
        return newInstance(
            appContext.get(),
            appEnvironment.get(),
            appBuildMode.get(),
            getApplicationInformationUseCase.get(),
            getOcrUseCase.get(),
            updateOcrUseCase.get(),
            updateUiThemeUseCase.get(),
            getUiThemeUseCase.get(),
            resetSharedPreferencesUseCase.get(),
            getLeakCanaryUseCase.get(),
            updateLeakCanaryUseCase.get(),
            getFeatureFlipUseCase.get(),
            updateFeatureFlipUseCase.get(),
            resetFeatureFlipUseCase.get(),
            getAbTestsUseCase.get(),
            updateAbTestExperienceUseCase.get(),
            resetAbTestExperienceUseCase.get(),
            firstBetTutorialAvailableUseCase.get(),
        )
    }

    companion object {
        /**
         * Exposed as a static method to Java callers, so they need not go through Companion.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            appEnvironment: a_2<AppEnvironment>,
            appBuildMode: a_2<AppBuildMode>,
            getApplicationInformationUseCase: a_2<ApplicationInformationUseCase>,
            getOcrUseCase: a_2<CameraHardwareUseCase>,
            updateOcrUseCase: a_2<SetHardwareCapabilitiesUseCase>,
            updateUiThemeUseCase: a_2<NightModeUpdater>,
            getUiThemeUseCase: a_2<UiPreferencesReader>,
            resetSharedPreferencesUseCase: a_2<ClearAppDataUseCase>,
            getLeakCanaryUseCase: a_2<ObserveLeakCanaryUseCase>,
            updateLeakCanaryUseCase: a_2<SetLeakCanaryEnabledUseCase>,
            getFeatureFlipUseCase: a_2<FeatureFlipsUseCase>,
            updateFeatureFlipUseCase: a_2<SetFeatureFlipChoiceUseCase>,
            resetFeatureFlipUseCase: a_2<ResetFeatureFlipUseCase>,
            getAbTestsUseCase: a_2<ObserveAbTestsUseCase>,
            updateAbTestExperienceUseCase: a_2<AbTestExperienceUseCase>,
            resetAbTestExperienceUseCase: a_2<AbTestUseCase>,
            firstBetTutorialAvailableUseCase: a_2<FirstBetTutorialAvailableUseCase>,
        ): AdminViewModelFactory {
            return AdminViewModelFactory(
                appContext,
                appEnvironment,
                appBuildMode,
                getApplicationInformationUseCase,
                getOcrUseCase,
                updateOcrUseCase,
                updateUiThemeUseCase,
                getUiThemeUseCase,
                resetSharedPreferencesUseCase,
                getLeakCanaryUseCase,
                updateLeakCanaryUseCase,
                getFeatureFlipUseCase,
                updateFeatureFlipUseCase,
                resetFeatureFlipUseCase,
                getAbTestsUseCase,
                updateAbTestExperienceUseCase,
                resetAbTestExperienceUseCase,
                firstBetTutorialAvailableUseCase,
            )
        }

        fun newInstance(
            appContext: Context,
            appEnvironment: AppEnvironment,
            appBuildMode: AppBuildMode,
            getApplicationInformationUseCase: ApplicationInformationUseCase,
            getOcrUseCase: CameraHardwareUseCase,
            updateOcrUseCase: SetHardwareCapabilitiesUseCase,
            updateUiThemeUseCase: NightModeUpdater,
            getUiThemeUseCase: UiPreferencesReader,
            resetSharedPreferencesUseCase: ClearAppDataUseCase,
            getLeakCanaryUseCase: ObserveLeakCanaryUseCase,
            updateLeakCanaryUseCase: SetLeakCanaryEnabledUseCase,
            getFeatureFlipUseCase: FeatureFlipsUseCase,
            updateFeatureFlipUseCase: SetFeatureFlipChoiceUseCase,
            resetFeatureFlipUseCase: ResetFeatureFlipUseCase,
            getAbTestsUseCase: ObserveAbTestsUseCase,
            updateAbTestExperienceUseCase: AbTestExperienceUseCase,
            resetAbTestExperienceUseCase: AbTestUseCase,
            firstBetTutorialAvailableUseCase: FirstBetTutorialAvailableUseCase,
        ): AdminViewModel {
            // Arguments are passed by position and must follow the AdminViewModel constructor
            // order. Every parameter type here is distinct, so a swapped pair fails to compile
            // rather than wiring the wrong dependency.
            return AdminViewModel(
                appContext,
                appEnvironment,
                appBuildMode,
                getApplicationInformationUseCase,
                getOcrUseCase,
                updateOcrUseCase,
                updateUiThemeUseCase,
                getUiThemeUseCase,
                resetSharedPreferencesUseCase,
                getLeakCanaryUseCase,
                updateLeakCanaryUseCase,
                getFeatureFlipUseCase,
                updateFeatureFlipUseCase,
                resetFeatureFlipUseCase,
                getAbTestsUseCase,
                updateAbTestExperienceUseCase,
                resetAbTestExperienceUseCase,
                firstBetTutorialAvailableUseCase,
            )
        }
    }
}
