/*
 * Builds SportsViewModel instances from ten injected providers. The factory holds the providers
 * and resolves them only when a view model is requested. The static create method builds the
 * factory from providers. createViewModel calls get on each provider and hands the results to
 * newInstance. newInstance then passes the plain values to the SportsViewModel constructor in the
 * same order. The factory keeps no state beyond the providers themselves.
 */
package com.jaldavex.offer.sports.ui

import android.content.Context
import analytics.BettingAnalyticsTracker
import com.jaldavex.offer.sports.ui.mapper.SportsItemMapper
import com.jaldavex.sport.domain.SportsRepository
import com.jaldavex.user.token.SingleUseTokenFetcher
import errorreporting.ExceptionReporter
import inject.Provider
import turf.TurfManager
import turf.analytics.TurfAnalyticsManager

/**
 * The two URL providers share the type Provider<String>, so their argument order is the only thing
 * telling them apart; swapping turfAppsFlyerUrl and turfBaseUrl here or in either companion method
 * would still compile.
 */
public class SportsViewModelFactory(
    private val appContext: Provider<Context>,
    private val sportModelViewStateConverter: Provider<SportsItemMapper>,
    private val sportsManager: Provider<SportsRepository>,
    private val sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
    private val turfManager: Provider<TurfManager>,
    private val turfAnalyticsManager: Provider<TurfAnalyticsManager>,
    private val getSingleUseTokenUseCase: Provider<SingleUseTokenFetcher>,
    private val turfAppsFlyerUrl: Provider<String>,
    private val turfBaseUrl: Provider<String>,
    private val exceptionLogger: Provider<ExceptionReporter>,
) {
    /**
     * Every get call runs on each invocation, so the view model receives whatever the providers
     * return at that moment rather than when the factory was constructed.
     */
    public fun createViewModel(): SportsViewModel = newInstance(
        appContext.get(),
        sportModelViewStateConverter.get(),
        sportsManager.get(),
        sportAnalyticsManager.get(),
        turfManager.get(),
        turfAnalyticsManager.get(),
        getSingleUseTokenUseCase.get(),
        turfAppsFlyerUrl.get(),
        turfBaseUrl.get(),
        exceptionLogger.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            sportModelViewStateConverter: Provider<SportsItemMapper>,
            sportsManager: Provider<SportsRepository>,
            sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
            turfManager: Provider<TurfManager>,
            turfAnalyticsManager: Provider<TurfAnalyticsManager>,
            getSingleUseTokenUseCase: Provider<SingleUseTokenFetcher>,
            turfAppsFlyerUrl: Provider<String>,
            turfBaseUrl: Provider<String>,
            exceptionLogger: Provider<ExceptionReporter>,
        ): SportsViewModelFactory = SportsViewModelFactory(
            appContext,
            sportModelViewStateConverter,
            sportsManager,
            sportAnalyticsManager,
            turfManager,
            turfAnalyticsManager,
            getSingleUseTokenUseCase,
            turfAppsFlyerUrl,
            turfBaseUrl,
            exceptionLogger,
        )

        // Takes already-resolved values, so it can build a view model without any providers;
        // arguments map one-to-one and in order onto the SportsViewModel constructor.
        public fun newInstance(
            appContext: Context,
            sportModelViewStateConverter: SportsItemMapper,
            sportsManager: SportsRepository,
            sportAnalyticsManager: BettingAnalyticsTracker,
            turfManager: TurfManager,
            turfAnalyticsManager: TurfAnalyticsManager,
            getSingleUseTokenUseCase: SingleUseTokenFetcher,
            turfAppsFlyerUrl: String,
            turfBaseUrl: String,
            exceptionLogger: ExceptionReporter,
        ): SportsViewModel = SportsViewModel(
            appContext,
            sportModelViewStateConverter,
            sportsManager,
            sportAnalyticsManager,
            turfManager,
            turfAnalyticsManager,
            getSingleUseTokenUseCase,
            turfAppsFlyerUrl,
            turfBaseUrl,
            exceptionLogger,
        )
    }
}
