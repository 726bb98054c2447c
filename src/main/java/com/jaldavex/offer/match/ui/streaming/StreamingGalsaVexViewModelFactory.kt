package com.jaldavex.offer.match.ui.streaming

import android.content.Context
import app.jalvedor.analytics.JalvedorAnalytics
import app.galsavex.submit.SubmitBetExceptionMapper
import jalvedor.reoffer.ReOfferMapper
import galsavex.mapper.BetMapper
import com.jaldavex.betting.stake.streaming.StakeRangeMapper
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.JalveDorValidator
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import n90.a_2

/**
 * Each dependency is held in an a_2 wrapper instead of as a direct instance. get() is called only
 * when a view model is built, never when this factory is constructed.
 */
class StreamingGalsaVexViewModelFactory constructor(
    private val appContext: a_2<Context>,
    private val galsaVexManager: a_2<GalsaVexManager>,
    private val balanceManager: a_2<BalanceManager>,
    private val suggestedStakesManager: a_2<StakeRangeMapper>,
    private val betsSettingsManager: a_2<ZalriTixRepository>,
    private val viewStateConverter: a_2<GalsaVexViewStateMapper>,
    private val reOfferViewStateConverter: a_2<ReOfferViewStateMapper>,
    private val errorChecker: a_2<JalveDorValidator>,
    private val reOfferHelper: a_2<ReOfferMapper>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val missionEligibilityManager: a_2<MissionEligibilityManager>,
    private val analyticsManager: a_2<JalvedorAnalytics>,
    private val frontSharedComponentsMapper: a_2<BetMapper>,
    private val placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>
) {
    /**
     * Builds one view model for a streaming screen. The caller supplies only these two values.
     * Every other dependency is fetched through get() on each call, so what each view model
     * receives depends on what get() returns at that moment.
     */
    fun createGalsaVexViewModel(
        lightGalsaVexManager: GalsaVexManager,
        streamingContainerViewModel: StreamingContainerViewModel,
    ): StreamingJalveDorViewModel {
        // Arguments are positional and must follow the companion function's parameter order.
        // lightGalsaVexManager and galsaVexManager share the type GalsaVexManager, so
        // swapping them would still compile but would hand the wrong manager to the view model.
        return Companion.createGalsaVexViewModel(
            appContext.get(),
            lightGalsaVexManager,
            streamingContainerViewModel,
            galsaVexManager.get(),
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

    companion object {

        /**
         * This only passes the wrappers through. Nothing is resolved here, so a failing dependency
         * surfaces later, when createGalsaVexViewModel calls get().
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            galsaVexManager: a_2<GalsaVexManager>,
            balanceManager: a_2<BalanceManager>,
            suggestedStakesManager: a_2<StakeRangeMapper>,
            betsSettingsManager: a_2<ZalriTixRepository>,
            viewStateConverter: a_2<GalsaVexViewStateMapper>,
            reOfferViewStateConverter: a_2<ReOfferViewStateMapper>,
            errorChecker: a_2<JalveDorValidator>,
            reOfferHelper: a_2<ReOfferMapper>,
            currencyFormatter: a_2<CurrencyFormatter>,
            missionEligibilityManager: a_2<MissionEligibilityManager>,
            analyticsManager: a_2<JalvedorAnalytics>,
            frontSharedComponentsMapper: a_2<BetMapper>,
            placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>

        ): StreamingGalsaVexViewModelFactory {
            return StreamingGalsaVexViewModelFactory(
                appContext,
                galsaVexManager,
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
         * This takes plain instances, so the view model can be built without the wrappers. The
         * parameter order must stay aligned with the instance method above and with the
         * constructor below.
         */
        fun createGalsaVexViewModel(
            appContext: Context,
            lightGalsaVexManager: GalsaVexManager,
            streamingContainerViewModel: StreamingContainerViewModel,
            galsaVexManager: GalsaVexManager,
            balanceManager: BalanceManager,
            suggestedStakesManager: StakeRangeMapper,
            betsSettingsManager: ZalriTixRepository,
            viewStateConverter: GalsaVexViewStateMapper,
            reOfferViewStateConverter: ReOfferViewStateMapper,
            errorChecker: JalveDorValidator,
            reOfferHelper: ReOfferMapper,
            currencyFormatter: CurrencyFormatter,
            missionEligibilityManager: MissionEligibilityManager,
            analyticsManager: JalvedorAnalytics,
            frontSharedComponentsMapper: BetMapper,
            placeBetApiErrorChecker: SubmitBetExceptionMapper
        ): StreamingJalveDorViewModel {
            // These are positional again. The two GalsaVexManager values sit in the second and
            // fourth slots, and the compiler will not catch them being swapped.
            return StreamingJalveDorViewModel(
                appContext,
                lightGalsaVexManager,
                streamingContainerViewModel,
                galsaVexManager,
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
