/*
 * Builds CompetitionViewModel instances once a SavedStateHandle is available, in two steps. The
 * factory holds nine Providers and does not resolve them when it is constructed. Each
 * createViewModel call calls get() on every Provider and hands the results, plus the handle, to
 * newCompetitionViewModel, which calls the constructor. The static create only wraps the Providers
 * in a new factory. Whether two ViewModels share a dependency instance depends on what each
 * Provider returns.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import android.content.Context
import analytics.BettingAnalyticsTracker
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import competition.analytics.CompetitionPageAnalytics
import errorreporting.ExceptionReporter
import javax.inject.Provider

/**
 * Holding Providers rather than instances defers resolving each dependency until a ViewModel is
 * actually created.
 */
class CompetitionViewModelFactory(
    private val appContext: Provider<Context>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val analyticsManager: Provider<BettingAnalyticsTracker>,
    private val competitionAnalyticsManager: Provider<CompetitionPageAnalytics>,
    private val iconPathBuilderInjected: Provider<DamImageUrls>,
    private val imageHelperInject: Provider<FlagResources>,
    private val backToTopManager: Provider<BackToTopManager>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) {

    /**
     * The SavedStateHandle is passed in per call because it belongs to the one ViewModel being
     * created, unlike the nine dependencies held by the factory.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CompetitionViewModel {
        // Arguments are positional here, so their order must match newCompetitionViewModel's
        // parameter list exactly, with the handle last.
        return newCompetitionViewModel(
            appContext.get(),
            exceptionLogger.get(),
            analyticsManager.get(),
            competitionAnalyticsManager.get(),
            iconPathBuilderInjected.get(),
            imageHelperInject.get(),
            backToTopManager.get(),
            sportEnumConverter.get(),
            featureFlipManager.get(),
            savedStateHandle
        )
    }

    /**
     * Static entry points for Java callers and generated code, so neither needs a factory instance
     * just to build one.
     */
    companion object {
        /**
         * Copies each Provider into the new factory unchanged, without calling get() on any of
         * them.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            exceptionLogger: Provider<ExceptionReporter>,
            analyticsManager: Provider<BettingAnalyticsTracker>,
            competitionAnalyticsManager: Provider<CompetitionPageAnalytics>,
            iconPathBuilderInjected: Provider<DamImageUrls>,
            imageHelperInject: Provider<FlagResources>,
            backToTopManager: Provider<BackToTopManager>,
            sportEnumConverter: Provider<SportEnumConverter>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): CompetitionViewModelFactory {
            return CompetitionViewModelFactory(
                appContext = appContext,
                exceptionLogger = exceptionLogger,
                analyticsManager = analyticsManager,
                competitionAnalyticsManager = competitionAnalyticsManager,
                iconPathBuilderInjected = iconPathBuilderInjected,
                imageHelperInject = imageHelperInject,
                backToTopManager = backToTopManager,
                sportEnumConverter = sportEnumConverter,
                featureFlipManager = featureFlipManager,

                )
        }

        /**
         * Takes already-resolved dependencies, so a caller can build a ViewModel directly without
         * going through Providers.
         */
        @JvmStatic
        fun newCompetitionViewModel(
            appContext: Context,
            exceptionLogger: ExceptionReporter,
            analyticsManager: BettingAnalyticsTracker,
            competitionAnalyticsManager: CompetitionPageAnalytics,
            iconPathBuilderInjected: DamImageUrls,
            imageHelperInject: FlagResources,
            backToTopManager: BackToTopManager,
            sportEnumConverter: SportEnumConverter,
            featureFlipManager: FeatureFlipManager,
            savedStateHandle: SavedStateHandle,
        ): CompetitionViewModel {
            // Named arguments bind each value to its constructor parameter by name, so the
            // constructor's parameter order can change without breaking this call.
            return CompetitionViewModel(
                appContext = appContext,
                exceptionLogger = exceptionLogger,
                analyticsManager = analyticsManager,
                competitionAnalyticsManager = competitionAnalyticsManager,
                iconPathBuilderInjected = iconPathBuilderInjected,
                imageHelperInject = imageHelperInject,
                backToTopManager = backToTopManager,
                sportEnumConverter = sportEnumConverter,
                featureFlipManager = featureFlipManager,
                savedStateHandle = savedStateHandle
            )
        }
    }
}
