/*
 * Builds SportDetailsViewModel instances from a SavedStateHandle and takes every other dependency
 * from the injected Providers. The instance method createViewModel calls get on each provider per
 * call, then hands the values to the companion overload, which calls the constructor in the same
 * argument order. The companion's create only wraps the given providers into a new creator.
 */
package com.jaldavex.offer.sports.ui.details

import android.content.Context
import analytics.BettingAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.offer.sports.ui.mapper.SportsViewStateMapper
import com.jaldavex.sport.domain.SportsRepository
import errorreporting.ExceptionReporter
import javax.inject.Provider

class SportDetailsViewModelCreator(
    private val appContext: Provider<Context>,
    private val sportsManager: Provider<SportsRepository>,
    private val sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
    private val viewStateConverter: Provider<SportsViewStateMapper>,
    private val exceptionLogger: Provider<ExceptionReporter>
) {

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportsManager: Provider<SportsRepository>,
            sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
            viewStateConverter: Provider<SportsViewStateMapper>,
            exceptionLogger: Provider<ExceptionReporter>
        ) = SportDetailsViewModelCreator(
            appContext,
            sportsManager,
            sportAnalyticsManager,
            viewStateConverter,
            exceptionLogger
        )

        /**
         * Takes resolved values rather than Providers, which lets the instance method call it by
         * the same name without recursion.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            sportsManager: SportsRepository,
            sportAnalyticsManager: BettingAnalyticsTracker,
            viewStateConverter: SportsViewStateMapper,
            exceptionLogger: ExceptionReporter
        ) = SportDetailsViewModel(
            appContext,
            savedStateHandle,
            sportsManager,
            sportAnalyticsManager,
            viewStateConverter,
            exceptionLogger
        )
    }

    /**
     * The providers are read on each call, so two view models share dependencies only if the
     * providers return the same objects.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): SportDetailsViewModel =
        createViewModel(
            appContext.get(),
            savedStateHandle,
            sportsManager.get(),
            sportAnalyticsManager.get(),
            viewStateConverter.get(),
            exceptionLogger.get()
        )
}
