/*
 * Builds an AdminViewModel from eighteen dependencies that are held as javax.inject Providers and
 * resolved only when a view model is requested. The static create stores the providers in a new
 * factory without resolving any of them. createAdminViewModel then calls get() on each provider
 * and hands the results to newInstance, which passes them in the same order to the AdminViewModel
 * constructor. Each createAdminViewModel call asks every provider again, so whether two view
 * models share a dependency instance depends on how that provider is bound, not on this class.
 */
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
import javax.inject.Provider
import app.preferences.providers.NightModeUpdater
import app.preferences.providers.UiPreferencesReader
import usecase.FirstBetTutorialAvailableUseCase

/**
 * Keeps one Provider per AdminViewModel constructor argument and nothing else, so an instance
 * holds no resolved dependency and no view model between calls. Some parameter names differ from
 * their types: getOcrUseCase supplies a CameraHardwareUseCase and updateUiThemeUseCase a
 * NightModeUpdater, for example. The declared type is what identifies each dependency.
 */
class AdminViewModelFactory(
    private val appContext: Provider<Context>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val appBuildMode: Provider<AppBuildMode>,
    private val getApplicationInformationUseCase: Provider<ApplicationInformationUseCase>,
    private val getOcrUseCase: Provider<CameraHardwareUseCase>,
    private val updateOcrUseCase: Provider<SetHardwareCapabilitiesUseCase>,
    private val updateUiThemeUseCase: Provider<NightModeUpdater>,
    private val getUiThemeUseCase: Provider<UiPreferencesReader>,
    private val resetSharedPreferencesUseCase: Provider<ClearAppDataUseCase>,
    private val getLeakCanaryUseCase: Provider<ObserveLeakCanaryUseCase>,
    private val updateLeakCanaryUseCase: Provider<SetLeakCanaryEnabledUseCase>,
    private val getFeatureFlipUseCase: Provider<FeatureFlipsUseCase>,
    private val updateFeatureFlipUseCase: Provider<SetFeatureFlipChoiceUseCase>,
    private val resetFeatureFlipUseCase: Provider<ResetFeatureFlipUseCase>,
    private val getAbTestsUseCase: Provider<ObserveAbTestsUseCase>,
    private val updateAbTestExperienceUseCase: Provider<AbTestExperienceUseCase>,
    private val resetAbTestExperienceUseCase: Provider<AbTestUseCase>,
    private val firstBetTutorialAvailableUseCase: Provider<FirstBetTutorialAvailableUseCase>,
) {

    /**
     * Produces a new AdminViewModel on every call, because the result of newInstance is returned
     * directly and never cached here.
     */
    fun createAdminViewModel(): AdminViewModel {
        // Kotlin evaluates these arguments left to right, so providers are resolved in declaration
        // order. If one get() throws, the providers after it are not asked and no view model is
        // built.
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

    /**
     * Groups the two construction steps: create builds the factory from providers, and newInstance
     * builds the view model from already resolved instances.
     */
    companion object {
        /**
         * Marked JvmStatic so Java code can call AdminViewModelFactory.create directly instead of
         * going through the Companion object.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appEnvironment: Provider<AppEnvironment>,
            appBuildMode: Provider<AppBuildMode>,
            getApplicationInformationUseCase: Provider<ApplicationInformationUseCase>,
            getOcrUseCase: Provider<CameraHardwareUseCase>,
            updateOcrUseCase: Provider<SetHardwareCapabilitiesUseCase>,
            updateUiThemeUseCase: Provider<NightModeUpdater>,
            getUiThemeUseCase: Provider<UiPreferencesReader>,
            resetSharedPreferencesUseCase: Provider<ClearAppDataUseCase>,
            getLeakCanaryUseCase: Provider<ObserveLeakCanaryUseCase>,
            updateLeakCanaryUseCase: Provider<SetLeakCanaryEnabledUseCase>,
            getFeatureFlipUseCase: Provider<FeatureFlipsUseCase>,
            updateFeatureFlipUseCase: Provider<SetFeatureFlipChoiceUseCase>,
            resetFeatureFlipUseCase: Provider<ResetFeatureFlipUseCase>,
            getAbTestsUseCase: Provider<ObserveAbTestsUseCase>,
            updateAbTestExperienceUseCase: Provider<AbTestExperienceUseCase>,
            resetAbTestExperienceUseCase: Provider<AbTestUseCase>,
            firstBetTutorialAvailableUseCase: Provider<FirstBetTutorialAvailableUseCase>,
        ): AdminViewModelFactory {
            // Only stores the providers and calls no get(), so no dependency is resolved until
            // createAdminViewModel runs.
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

        /**
         * Takes already resolved instances, so a caller that has the dependencies in hand, such as
         * createAdminViewModel, can build a view model without any Provider. Unlike create it has
         * no JvmStatic, so Java code reaches it through AdminViewModelFactory.Companion.
         */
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
            // Arguments are passed by position, so their order here must match the order of the
            // AdminViewModel constructor parameters.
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
