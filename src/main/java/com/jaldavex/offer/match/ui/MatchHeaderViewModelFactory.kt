/*
 * Builds MatchHeaderViewModel instances from fifteen lazily resolved dependencies plus a
 * SavedStateHandle given by the caller. The factory stores only Provider wrappers, so nothing is
 * resolved until buildViewModel runs. At that point it calls get() on every provider and passes
 * the results to the companion's createViewModel, which hands each one by name to the
 * MatchHeaderViewModel constructor. The companion's create forwards the same providers to the
 * constructor and gives Java callers a static entry point. Whether two built view models share a
 * dependency depends entirely on what each Provider returns from get().
 */
package com.jaldavex.offer.match.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jaldavex.match.ui.card.ScoreboardBannerViewStateMapper
import com.jaldavex.match.ui.header.MatchPageHeaderButtonsMapper
import com.jaldavex.match.ui.header.ScoreboardHeaderMapper
import com.jaldavex.offer.match.ui.converter.ArenaInfoConverter
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.streaming.ui.StreamingMuteManager
import inject.Provider
import regulation6.TelroTra
import valriren.FetchUseCase
import app.scoreboard.text.ScoreboardActionMapper
import app.scoreboard.text.ScoreboardViewStateMapper

/**
 * Each field holds a Provider, not an instance. isUserLoggedFunction resolves to a lambda that is
 * passed on without being invoked, so the view model reads the logged-in state whenever it calls
 * the lambda, not when the view model is built.
 */
class MatchHeaderViewModelFactory(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val backToTopManager: Provider<BackToTopManager>,
    private val streamingMuteManager: Provider<StreamingMuteManager>,
    private val pictureInPictureManager: Provider<PictureInPictureManager>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val scoreboardActionViewStateConverter: Provider<ScoreboardActionMapper>,
    private val matchPageHeaderGoalScorerViewStateConverter: Provider<ScoreboardHeaderMapper>,
    private val isUserLoggedFunction: Provider<() -> Boolean>,
    private val scoreboardBannerViewStateConverter: Provider<ScoreboardBannerViewStateMapper>,
    private val matchHeaderButtonsViewStateConverter: Provider<MatchPageHeaderButtonsMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val ufcCenterWidgetConfigurationConverter: Provider<ArenaInfoConverter>,
    private val shouldDisplaySuperSubOnboardingUseCase: Provider<FetchUseCase>,
    private val telroTra: Provider<TelroTra>,
) {

    /**
     * Every call resolves all fifteen providers again, so repeated builds get whatever each
     * Provider returns on that call. The savedStateHandle is used only for this view model and is
     * never stored in the factory.
     */
    fun buildViewModel(savedStateHandle: SavedStateHandle): MatchHeaderViewModel {
        // Kotlin evaluates named arguments in the order they are written here, so the get() calls
        // run top to bottom before createViewModel starts. savedStateHandle sits in a different
        // position than in createViewModel's parameter list, but binding by name makes that
        // difference harmless.
        return createViewModel(
            appContext = appContext.get(),
            matchAnalyticsManager = matchAnalyticsManager.get(),
            backToTopManager = backToTopManager.get(),
            streamingMuteManager = streamingMuteManager.get(),
            pictureInPictureManager = pictureInPictureManager.get(),
            scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
            scoreboardActionViewStateConverter = scoreboardActionViewStateConverter.get(),
            matchPageHeaderGoalScorerViewStateConverter = matchPageHeaderGoalScorerViewStateConverter.get(),
            isUserLoggedFunction = isUserLoggedFunction.get(),
            scoreboardBannerViewStateConverter = scoreboardBannerViewStateConverter.get(),
            matchHeaderButtonsViewStateConverter = matchHeaderButtonsViewStateConverter.get(),
            savedStateHandle = savedStateHandle,
            featureFlipManager = featureFlipManager.get(),
            ufcCenterWidgetConfigurationConverter = ufcCenterWidgetConfigurationConverter.get(),
            shouldDisplaySuperSubOnboardingUseCase = shouldDisplaySuperSubOnboardingUseCase.get(),
            telroTra = telroTra.get()
        )
    }

    companion object FactoryCompanion {

        /**
         * Arguments are passed to the constructor by position, so their order must match the
         * constructor's parameters. All fifteen Provider type arguments differ, so the compiler
         * rejects any swap.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            backToTopManager: Provider<BackToTopManager>,
            streamingMuteManager: Provider<StreamingMuteManager>,
            pictureInPictureManager: Provider<PictureInPictureManager>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            scoreboardActionViewStateConverter: Provider<ScoreboardActionMapper>,
            matchPageHeaderGoalScorerViewStateConverter: Provider<ScoreboardHeaderMapper>,
            isUserLoggedFunction: Provider<() -> Boolean>,
            scoreboardBannerViewStateConverter: Provider<ScoreboardBannerViewStateMapper>,
            matchHeaderButtonsViewStateConverter: Provider<MatchPageHeaderButtonsMapper>,
            featureFlipManager: Provider<FeatureFlipManager>,
            ufcCenterWidgetConfigurationConverter: Provider<ArenaInfoConverter>,
            shouldDisplaySuperSubOnboardingUseCase: Provider<FetchUseCase>,
            telroTra: Provider<TelroTra>,
        ): MatchHeaderViewModelFactory =
            MatchHeaderViewModelFactory(
                appContext,
                matchAnalyticsManager,
                backToTopManager,
                streamingMuteManager,
                pictureInPictureManager,
                scoreboardViewStateConverter,
                scoreboardActionViewStateConverter,
                matchPageHeaderGoalScorerViewStateConverter,
                isUserLoggedFunction,
                scoreboardBannerViewStateConverter,
                matchHeaderButtonsViewStateConverter,
                featureFlipManager,
                ufcCenterWidgetConfigurationConverter,
                shouldDisplaySuperSubOnboardingUseCase,
                telroTra
            )

        /**
         * Takes already-resolved instances, so callers can build a view model without providers.
         * Every parameter is passed to the constructor unchanged.
         */
        fun createViewModel(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            backToTopManager: BackToTopManager,
            streamingMuteManager: StreamingMuteManager,
            pictureInPictureManager: PictureInPictureManager,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            scoreboardActionViewStateConverter: ScoreboardActionMapper,
            matchPageHeaderGoalScorerViewStateConverter: ScoreboardHeaderMapper,
            isUserLoggedFunction: () -> Boolean,
            savedStateHandle: SavedStateHandle,
            scoreboardBannerViewStateConverter: ScoreboardBannerViewStateMapper,
            matchHeaderButtonsViewStateConverter: MatchPageHeaderButtonsMapper,
            featureFlipManager: FeatureFlipManager,
            ufcCenterWidgetConfigurationConverter: ArenaInfoConverter,
            shouldDisplaySuperSubOnboardingUseCase: FetchUseCase,
            telroTra: TelroTra
        ): MatchHeaderViewModel = MatchHeaderViewModel(
            appContext = appContext,
            matchAnalyticsManager = matchAnalyticsManager,
            backToTopManager = backToTopManager,
            streamingMuteManager = streamingMuteManager,
            pictureInPictureManager = pictureInPictureManager,
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            scoreboardActionViewStateConverter = scoreboardActionViewStateConverter,
            matchPageHeaderGoalScorerViewStateConverter = matchPageHeaderGoalScorerViewStateConverter,
            isUserLoggedFunction = isUserLoggedFunction,
            savedStateHandle = savedStateHandle,
            scoreboardBannerViewStateConverter = scoreboardBannerViewStateConverter,
            matchHeaderButtonsViewStateConverter = matchHeaderButtonsViewStateConverter,
            featureFlipManager = featureFlipManager,
            ufcCenterWidgetConfigurationConverter = ufcCenterWidgetConfigurationConverter,
            shouldDisplaySuperSubOnboardingUseCase = shouldDisplaySuperSubOnboardingUseCase,
            telroTra = telroTra
        )
    }
}
