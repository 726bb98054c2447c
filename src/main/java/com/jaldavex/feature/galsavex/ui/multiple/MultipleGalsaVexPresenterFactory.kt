package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.jalvedor.JalvedorCalculatorFacade
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateStakeUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.ZalriTixRepository
import javax.inject.Provider
import galsavex.mapper.BetMapper
import galsavex.mapper.MyCombiMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import app.mission2.MissionStakeFormatter
import jalvedor.reoffer.ReOfferMapper
import app.galsavex.submit.SubmitBetExceptionMapper

/**
 * Holds one Provider per dependency instead of the instances themselves, so nothing is resolved
 * until a presenter is requested. galsaVexViewModel is the only value the caller supplies for
 * each presenter.
 */
class MultipleGalsaVexPresenterFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
    private val missionEligibilityManager: Provider<MissionEligibilityManager>,
    private val missionManager: Provider<MissionCoreManager>,
    private val missionEligibilityBannerConverter: Provider<MissionStakeFormatter>,
    private val getMultipleState: Provider<JalvedorCalculatorFacade>,
    private val betRecapConverter: Provider<GalsaVexRecapBuilder>,
    private val galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
    private val galsaVexManager: Provider<GalsaVexManager>,
    private val galsaVexMultipleConverter: Provider<GalsaVexMultipleConverter>,
    private val reOfferHelper: Provider<ReOfferMapper>,
    private val frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
    private val frontSharedComponentsMyCombiMapper: Provider<MyCombiMapper>,
    private val updateMultipleStakeUseCase: Provider<UpdateStakeUseCase>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
    private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
)  {
    // Every call invokes get() on all twenty-one providers. Whether two presenters share a
    // dependency therefore depends on each provider's own scope, not on this factory. Arguments
    // are passed by position in the order newInstance declares them. Each has a distinct type, so
    // a swapped pair fails to compile rather than wiring the wrong object.
    fun createPresenter(galsaVexViewModel: GalsaVexViewModel): MultipleGalsaVexPresenter =
        newInstance(
            appContext.get(),
            betsSettingsManager.get(),
            featureFlipManager.get(),
            frontSharedComponentsMapper.get(),
            getGalsaVexUseCase.get(),
            missionEligibilityManager.get(),
            missionManager.get(),
            missionEligibilityBannerConverter.get(),
            getMultipleState.get(),
            betRecapConverter.get(),
            galsaVexAnalyticsManager.get(),
            galsaVexManager.get(),
            galsaVexMultipleConverter.get(),
            reOfferHelper.get(),
            frontSharedComponentsSelectionMapper.get(),
            frontSharedComponentsMyCombiMapper.get(),
            updateMultipleStakeUseCase.get(),
            deleteSelectionsUseCase.get(),
            deleteMyCombiUseCase.get(),
            toggleFreebetUseCase.get(),
            placeBetApiErrorChecker.get(),
            galsaVexViewModel
        )

    companion object {
        // @JvmStatic lets Java callers write MultipleGalsaVexPresenterFactory.create(...)
        // instead of going through Companion. This method only stores the providers and resolves
        // none of them.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
            missionEligibilityManager: Provider<MissionEligibilityManager>,
            missionManager: Provider<MissionCoreManager>,
            missionEligibilityBannerConverter: Provider<MissionStakeFormatter>,
            getMultipleState: Provider<JalvedorCalculatorFacade>,
            betRecapConverter: Provider<GalsaVexRecapBuilder>,
            galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
            galsaVexManager: Provider<GalsaVexManager>,
            galsaVexMultipleConverter: Provider<GalsaVexMultipleConverter>,
            reOfferHelper: Provider<ReOfferMapper>,
            frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
            frontSharedComponentsMyCombiMapper: Provider<MyCombiMapper>,
            updateMultipleStakeUseCase: Provider<UpdateStakeUseCase>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
        ): MultipleGalsaVexPresenterFactory =
            MultipleGalsaVexPresenterFactory(
                appContext,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                getGalsaVexUseCase,
                missionEligibilityManager,
                missionManager,
                missionEligibilityBannerConverter,
                getMultipleState,
                betRecapConverter,
                galsaVexAnalyticsManager,
                galsaVexManager,
                galsaVexMultipleConverter,
                reOfferHelper,
                frontSharedComponentsSelectionMapper,
                frontSharedComponentsMyCombiMapper,
                updateMultipleStakeUseCase,
                deleteSelectionsUseCase,
                deleteMyCombiUseCase,
                toggleFreebetUseCase,
                placeBetApiErrorChecker
            )

        // Builds the presenter from instances that are already resolved, bypassing the providers
        // entirely, so it can be called with hand-made instances. Unlike create it has no
        // @JvmStatic, so Java reaches it through Companion. The view model comes last, after the
        // injected dependencies.
        fun newInstance(
            appContext: Context,
            betsSettingsManager: ZalriTixRepository,
            featureFlipManager: FeatureFlipManager,
            frontSharedComponentsMapper: BetMapper,
            getGalsaVexUseCase: ObserveGalsaVexUseCase,
            missionEligibilityManager: MissionEligibilityManager,
            missionManager: MissionCoreManager,
            missionEligibilityBannerConverter: MissionStakeFormatter,
            getMultipleState: JalvedorCalculatorFacade,
            betRecapConverter: GalsaVexRecapBuilder,
            galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
            galsaVexManager: GalsaVexManager,
            galsaVexMultipleConverter: GalsaVexMultipleConverter,
            reOfferHelper: ReOfferMapper,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            frontSharedComponentsMyCombiMapper: MyCombiMapper,
            updateMultipleStakeUseCase: UpdateStakeUseCase,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
            galsaVexViewModel: GalsaVexViewModel,
        ): MultipleGalsaVexPresenter =
            MultipleGalsaVexPresenter(
                appContext,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                getGalsaVexUseCase,
                missionEligibilityManager,
                missionManager,
                missionEligibilityBannerConverter,
                getMultipleState,
                betRecapConverter,
                galsaVexAnalyticsManager,
                galsaVexManager,
                galsaVexMultipleConverter,
                reOfferHelper,
                frontSharedComponentsSelectionMapper,
                frontSharedComponentsMyCombiMapper,
                updateMultipleStakeUseCase,
                deleteSelectionsUseCase,
                deleteMyCombiUseCase,
                toggleFreebetUseCase,
                placeBetApiErrorChecker,
                galsaVexViewModel
            )
    }
}
