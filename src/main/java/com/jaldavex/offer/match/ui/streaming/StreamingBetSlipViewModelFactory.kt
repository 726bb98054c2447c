/*
 * Builds StreamingJalveDorViewModel instances from fourteen injected Providers plus two values
 * given on each call. The static create builds the factory from the Providers without resolving
 * any of them. The instance createBetSlipViewModel then calls get() on each Provider. It puts the
 * results next to the per-call lightBetSlipManager and streamingContainerViewModel. The companion
 * createBetSlipViewModel passes all sixteen values to the view model constructor in a fixed order.
 */
package com.jaldavex.offer.match.ui.streaming

import android.content.Context
import app.jalvedor.analytics.JalvedorAnalytics
import app.galsavex.submit.SubmitBetExceptionMapper
import jalvedor.reoffer.ReOfferMapper
import galsavex.mapper.BetMapper
import com.jaldavex.betting.stake.streaming.StakeRangeMapper
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.feature.JalveDorValidator
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import javax.inject.Provider

/**
 * Each dependency is held in an Provider wrapper instead of as a direct instance. get() is called only
 * when a view model is built, never when this factory is constructed.
 */
class StreamingBetSlipViewModelFactory constructor(
    private val appContext: Provider<Context>,
    private val betSlipManager: Provider<BetSlipManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val suggestedStakesManager: Provider<StakeRangeMapper>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val viewStateConverter: Provider<BetSlipViewStateMapper>,
    private val reOfferViewStateConverter: Provider<ReOfferViewStateMapper>,
    private val errorChecker: Provider<JalveDorValidator>,
    private val reOfferHelper: Provider<ReOfferMapper>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val missionEligibilityManager: Provider<MissionEligibilityManager>,
    private val analyticsManager: Provider<JalvedorAnalytics>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
) {
    /**
     * Each call invokes get() on all fourteen Providers, evaluated left to right in argument
     * order. If one of them throws, the later ones are not called and no view model is built.
     */
    fun createBetSlipViewModel(
        lightBetSlipManager: BetSlipManager,
        streamingContainerViewModel: StreamingContainerViewModel,
    ): StreamingJalveDorViewModel {
        // Arguments are positional and must follow the companion function's parameter order.
        // lightBetSlipManager and betSlipManager share the type BetSlipManager, so
        // swapping them would still compile but would hand the wrong manager to the view model.
        return Companion.createBetSlipViewModel(
            appContext.get(),
            lightBetSlipManager,
            streamingContainerViewModel,
            betSlipManager.get(),
            balanceManager.get(),
            suggestedStakesManager.get(),
            betsSettingsManager.get(),
            viewStateConverter.get(),
            reOfferViewStateConverter.get(),
            errorChecker.get(),
            reOfferHelper.get(),
            currencyFormatter.get(),
            missionEligibilityManager.get(),
            analyticsManager.get(),
            frontSharedComponentsMapper.get(),
            placeBetApiErrorChecker.get()
        )
    }

    /**
     * Static entry points: create builds the factory, and createBetSlipViewModel builds a view
     * model from already-resolved instances without needing a factory.
     */
    companion object {

        /**
         * This only passes the wrappers through. Nothing is resolved here, so a failing dependency
         * surfaces later, when createBetSlipViewModel calls get().
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betSlipManager: Provider<BetSlipManager>,
            balanceManager: Provider<BalanceManager>,
            suggestedStakesManager: Provider<StakeRangeMapper>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            viewStateConverter: Provider<BetSlipViewStateMapper>,
            reOfferViewStateConverter: Provider<ReOfferViewStateMapper>,
            errorChecker: Provider<JalveDorValidator>,
            reOfferHelper: Provider<ReOfferMapper>,
            currencyFormatter: Provider<CurrencyFormatter>,
            missionEligibilityManager: Provider<MissionEligibilityManager>,
            analyticsManager: Provider<JalvedorAnalytics>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>

        ): StreamingBetSlipViewModelFactory {
            // Positional, in constructor order. Every Provider here has a different type argument,
            // so a reordering would fail to compile, unlike the two BetSlipManager values in the
            // view model calls.
            return StreamingBetSlipViewModelFactory(
                appContext,
                betSlipManager,
                balanceManager,
                suggestedStakesManager,
                betsSettingsManager,
                viewStateConverter,
                reOfferViewStateConverter,
                errorChecker,
                reOfferHelper,
                currencyFormatter,
                missionEligibilityManager,
                analyticsManager,
                frontSharedComponentsMapper,
                placeBetApiErrorChecker,
            )
        }

        /**
         * Takes plain instances instead of Providers, so it can be called directly with fixed
         * dependencies. It adds no logic of its own beyond the constructor call.
         */
        fun createBetSlipViewModel(
            appContext: Context,
            lightBetSlipManager: BetSlipManager,
            streamingContainerViewModel: StreamingContainerViewModel,
            betSlipManager: BetSlipManager,
            balanceManager: BalanceManager,
            suggestedStakesManager: StakeRangeMapper,
            betsSettingsManager: ZalriTixRepository,
            viewStateConverter: BetSlipViewStateMapper,
            reOfferViewStateConverter: ReOfferViewStateMapper,
            errorChecker: JalveDorValidator,
            reOfferHelper: ReOfferMapper,
            currencyFormatter: CurrencyFormatter,
            missionEligibilityManager: MissionEligibilityManager,
            analyticsManager: JalvedorAnalytics,
            frontSharedComponentsMapper: BetMapper,
            placeBetApiErrorChecker: SubmitBetExceptionMapper
        ): StreamingJalveDorViewModel {
            // These are positional again. The two BetSlipManager values sit in the second and
            // fourth slots, and the compiler will not catch them being swapped.
            return StreamingJalveDorViewModel(
                appContext,
                lightBetSlipManager,
                streamingContainerViewModel,
                betSlipManager,
                balanceManager,
                suggestedStakesManager,
                betsSettingsManager,
                viewStateConverter,
                reOfferViewStateConverter,
                errorChecker,
                reOfferHelper,
                currencyFormatter,
                missionEligibilityManager,
                analyticsManager,
                frontSharedComponentsMapper,
                placeBetApiErrorChecker,
            )
        }
    }
}
