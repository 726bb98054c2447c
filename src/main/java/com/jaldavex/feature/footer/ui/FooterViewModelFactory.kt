/*
 * Turns eight injected providers into a FooterViewModel. An instance keeps the providers and
 * resolves them only when createViewModel() is called, so each call runs get() on every provider
 * again. The companion's createViewModel does the actual construction from already resolved
 * values, and create builds the factory itself. Arguments pass through positionally in one fixed
 * order, so that order must match FooterViewModel's constructor at every step.
 */
package com.jaldavex.feature.footer.ui

import android.content.Context
import analytics6.AnalyticsTracker
import app.regulation2.RegulationFlag
import com.jaldavex.feature.footer.domain.usecase.FooterStateUseCase
import com.jaldavex.feature.footer.domain.usecase.GetFooterUseCase
import com.jaldavex.feature.footer.domain.usecase.LastLoginStateUseCase
import javax.inject.Provider
import regulation6.AppBuildConstants
import regulation6.TelroTra

/**
 * Builds [FooterViewModel] instances from the injected providers.
 */
class FooterViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsTracker>,
    private val telroTra: Provider<TelroTra>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val footerRegulationBehavior: Provider<RegulationFlag>,
    private val plFooterSessionUseCase: Provider<FooterStateUseCase>,
    private val ptFooterSessionUseCase: Provider<LastLoginStateUseCase>,
    private val footerDynamicLinksUseCase: Provider<GetFooterUseCase>,
) {
    /**
     * Calls get() on all eight providers in turn and hands the results to the companion overload;
     * whether each get() yields a fresh object depends on how that provider is bound.
     */
    fun createViewModel(): FooterViewModel {
        return createViewModel(
            appContext.get(),
            analyticsManager.get(),
            telroTra.get(),
            appBuildConstants.get(),
            footerRegulationBehavior.get(),
            plFooterSessionUseCase.get(),
            ptFooterSessionUseCase.get(),
            footerDynamicLinksUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsTracker>,
            telroTra: Provider<TelroTra>,
            appBuildConstants: Provider<AppBuildConstants>,
            footerRegulationBehavior: Provider<RegulationFlag>,
            plFooterSessionUseCase: Provider<FooterStateUseCase>,
            ptFooterSessionUseCase: Provider<LastLoginStateUseCase>,
            footerDynamicLinksUseCase: Provider<GetFooterUseCase>,
        ): FooterViewModelFactory {
            return FooterViewModelFactory(
                appContext,
                analyticsManager,
                telroTra,
                appBuildConstants,
                footerRegulationBehavior,
                plFooterSessionUseCase,
                ptFooterSessionUseCase,
                footerDynamicLinksUseCase,
            )
        }

        /**
         * Takes resolved instances rather than providers, so it does no lookup and just forwards
         * the eight values.
         */
        fun createViewModel(
            appContext: Context,
            analyticsManager: AnalyticsTracker,
            telroTra: TelroTra,
            appBuildConstants: AppBuildConstants,
            footerRegulationBehavior: RegulationFlag,
            plFooterSessionUseCase: FooterStateUseCase,
            ptFooterSessionUseCase: LastLoginStateUseCase,
            footerDynamicLinksUseCase: GetFooterUseCase,
        ): FooterViewModel {
            // Both regulation-specific use cases are passed here, and the factory passes them
            // regardless of the TelroTra value.
            return FooterViewModel(
                appContext,
                analyticsManager,
                telroTra,
                appBuildConstants,
                footerRegulationBehavior,
                plFooterSessionUseCase,
                ptFooterSessionUseCase,
                footerDynamicLinksUseCase,
            )
        }
    }
}
