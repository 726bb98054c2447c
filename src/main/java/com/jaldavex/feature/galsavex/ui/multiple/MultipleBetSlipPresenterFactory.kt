/*
 * Builds one MultipleBetSlipPresenter per call from twenty-one injected dependencies plus a
 * BetSlipViewModel that the caller supplies each time. The companion's create only wraps the
 * twenty-one Provider instances in a factory, and nothing is resolved then. Each createPresenter
 * call then asks every Provider for a value and passes the results, with the view model last,
 * through newInstance into the presenter constructor. All three argument lists use the same
 * positional order, so adding, removing or reordering a dependency means editing the constructor
 * properties, createPresenter, create and newInstance together.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.jalvedor.JalvedorCalculatorFacade
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateStakeUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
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
 * until a presenter is requested. betSlipViewModel is the only value the caller supplies for
 * each presenter.
 */
class MultipleBetSlipPresenterFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
    private val missionEligibilityManager: Provider<MissionEligibilityManager>,
    private val missionManager: Provider<MissionCoreManager>,
    private val missionEligibilityBannerConverter: Provider<MissionStakeFormatter>,
    private val getMultipleState: Provider<JalvedorCalculatorFacade>,
    private val betRecapConverter: Provider<BetSlipRecapBuilder>,
    private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
    private val betSlipManager: Provider<BetSlipManager>,
    private val betSlipMultipleConverter: Provider<BetSlipMultipleConverter>,
    private val reOfferHelper: Provider<ReOfferMapper>,
    private val frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
    private val frontSharedComponentsMyCombiMapper: Provider<MyCombiMapper>,
    private val updateMultipleStakeUseCase: Provider<UpdateStakeUseCase>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
    private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
)  {
    // Calls get() on every provider again on each call, in the order the properties are declared,
    // and passes the view model as the final argument. Under javax.inject.Provider rules, whether
    // two presenters share an instance depends on how that dependency is bound: unscoped bindings
    // give each presenter a fresh object, while scoped ones give the same one. A get() that throws
    // stops the call before any presenter exists. The view model is taken as it is given and is
    // never cached here, so each presenter gets the one passed for its own call.
    fun createPresenter(betSlipViewModel: BetSlipViewModel): MultipleBetSlipPresenter =
        newInstance(
            appContext.get(),
            betsSettingsManager.get(),
            featureFlipManager.get(),
            frontSharedComponentsMapper.get(),
            getBetSlipUseCase.get(),
            missionEligibilityManager.get(),
            missionManager.get(),
            missionEligibilityBannerConverter.get(),
            getMultipleState.get(),
            betRecapConverter.get(),
            betSlipAnalyticsManager.get(),
            betSlipManager.get(),
            betSlipMultipleConverter.get(),
            reOfferHelper.get(),
            frontSharedComponentsSelectionMapper.get(),
            frontSharedComponentsMyCombiMapper.get(),
            updateMultipleStakeUseCase.get(),
            deleteSelectionsUseCase.get(),
            deleteMyCombiUseCase.get(),
            toggleFreebetUseCase.get(),
            placeBetApiErrorChecker.get(),
            betSlipViewModel
        )

    // Holds two entry points at different stages. create takes providers and returns a factory.
    // newInstance takes already resolved values and returns a presenter directly, so callers that
    // already hold the instances can skip the Provider layer.
    companion object {
        // @JvmStatic lets Java callers write MultipleBetSlipPresenterFactory.create(...)
        // instead of going through Companion. This method only stores the providers and resolves
        // none of them.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
            missionEligibilityManager: Provider<MissionEligibilityManager>,
            missionManager: Provider<MissionCoreManager>,
            missionEligibilityBannerConverter: Provider<MissionStakeFormatter>,
            getMultipleState: Provider<JalvedorCalculatorFacade>,
            betRecapConverter: Provider<BetSlipRecapBuilder>,
            betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
            betSlipManager: Provider<BetSlipManager>,
            betSlipMultipleConverter: Provider<BetSlipMultipleConverter>,
            reOfferHelper: Provider<ReOfferMapper>,
            frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
            frontSharedComponentsMyCombiMapper: Provider<MyCombiMapper>,
            updateMultipleStakeUseCase: Provider<UpdateStakeUseCase>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
        ): MultipleBetSlipPresenterFactory =
            MultipleBetSlipPresenterFactory(
                appContext,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                getBetSlipUseCase,
                missionEligibilityManager,
                missionManager,
                missionEligibilityBannerConverter,
                getMultipleState,
                betRecapConverter,
                betSlipAnalyticsManager,
                betSlipManager,
                betSlipMultipleConverter,
                reOfferHelper,
                frontSharedComponentsSelectionMapper,
                frontSharedComponentsMyCombiMapper,
                updateMultipleStakeUseCase,
                deleteSelectionsUseCase,
                deleteMyCombiUseCase,
                toggleFreebetUseCase,
                placeBetApiErrorChecker
            )

        // Passes each argument straight to the MultipleBetSlipPresenter constructor, by position
        // and in the same order, with no checks or defaults. Every parameter here has a different
        // type, so putting two of them in the wrong order fails to compile instead of silently
        // wiring the wrong object. It has no @JvmStatic, so Java code reaches it through
        // Companion.
        fun newInstance(
            appContext: Context,
            betsSettingsManager: ZalriTixRepository,
            featureFlipManager: FeatureFlipManager,
            frontSharedComponentsMapper: BetMapper,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            missionEligibilityManager: MissionEligibilityManager,
            missionManager: MissionCoreManager,
            missionEligibilityBannerConverter: MissionStakeFormatter,
            getMultipleState: JalvedorCalculatorFacade,
            betRecapConverter: BetSlipRecapBuilder,
            betSlipAnalyticsManager: BetSlipAnalyticsTracker,
            betSlipManager: BetSlipManager,
            betSlipMultipleConverter: BetSlipMultipleConverter,
            reOfferHelper: ReOfferMapper,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            frontSharedComponentsMyCombiMapper: MyCombiMapper,
            updateMultipleStakeUseCase: UpdateStakeUseCase,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
            betSlipViewModel: BetSlipViewModel,
        ): MultipleBetSlipPresenter =
            MultipleBetSlipPresenter(
                appContext,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                getBetSlipUseCase,
                missionEligibilityManager,
                missionManager,
                missionEligibilityBannerConverter,
                getMultipleState,
                betRecapConverter,
                betSlipAnalyticsManager,
                betSlipManager,
                betSlipMultipleConverter,
                reOfferHelper,
                frontSharedComponentsSelectionMapper,
                frontSharedComponentsMyCombiMapper,
                updateMultipleStakeUseCase,
                deleteSelectionsUseCase,
                deleteMyCombiUseCase,
                toggleFreebetUseCase,
                placeBetApiErrorChecker,
                betSlipViewModel
            )
    }
}
