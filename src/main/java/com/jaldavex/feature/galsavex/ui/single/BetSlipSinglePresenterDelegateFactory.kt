/*
 * Builds SingleJalveDorPresenter instances from twenty-one javax.inject Provider wrappers and one
 * BetSlipViewModel supplied per call. The instance method createPresenter calls get() on every
 * wrapper and forwards the results, in a fixed position order, to the companion's createPresenter.
 * That method calls the presenter constructor with the same order and the view model last. The
 * static create only stores Providers in a new factory, so nothing is resolved until a presenter
 * is requested. Every createPresenter call constructs a new presenter, and the factory keeps no
 * state besides the wrappers.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import jalvedor.reoffer.ReOfferMapper
import app.galsavex.submit.SubmitBetExceptionMapper
import app.mission2.MissionStakeFormatter
import app.winnings.GetSingleState
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipResetter
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SetStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateSelectionUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.ZalriTixRepository
import javax.inject.Provider

/**
 * Holds only Provider wrappers and resolves none of them at construction, so building the factory
 * costs nothing and does not touch any dependency. The view model is not stored here because it
 * differs for each presenter and comes in through createPresenter. Adding a dependency means
 * changing this constructor, the instance createPresenter, both companion methods and the
 * presenter constructor, all at the same position. Otherwise a value of the wrong type fails to
 * compile, or two values of the same type are silently swapped.
 */
class BetSlipSinglePresenterDelegateFactory(private val appContext: Provider<Context>, private val betSlipSingleConverter: Provider<BetSlipSingleUiMapper>, private val betsSettingsManager: Provider<ZalriTixRepository>, private val featureFlipManager: Provider<FeatureFlipManager>, private val frontSharedComponentsMapper: Provider<BetMapper>, private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>, private val missionEligibilityManager: Provider<MissionEligibilityManager>, private val missionManager: Provider<MissionCoreManager>, private val missionEligibilityBannerConverter: Provider<MissionStakeFormatter>, private val updateSelectionEligibilityUseCase: Provider<UpdateSelectionUseCase>, private val getSingleState: Provider<GetSingleState>, private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>, private val betSlipManager: Provider<BetSlipManager>, private val betRecapConverter: Provider<BetSlipRecapBuilder>, private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>, private val frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>, private val reOfferHelper: Provider<ReOfferMapper>, private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>, private val updateSelectionStakeUseCase: Provider<SetStakeUseCase>, private val closeSuggestedBetsUseCase: Provider<BetSlipResetter>, private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>) {
  /**
   * get() runs on every call, not once at construction, so each presenter gets whatever each
   * wrapper yields at that moment. Arguments are positional and must follow
   * Companion.createPresenter's order, with the view model last. Parameter names often differ from
   * their types, for example closeSuggestedBetsUseCase holds a BetSlipResetter, so match by
   * position, not by name.
   */
  fun createPresenter(betSlipViewModel: BetSlipViewModel): SingleJalveDorPresenter = Companion.createPresenter(appContext.get(), betSlipSingleConverter.get(), betsSettingsManager.get(), featureFlipManager.get(), frontSharedComponentsMapper.get(), getBetSlipUseCase.get(), missionEligibilityManager.get(), missionManager.get(), missionEligibilityBannerConverter.get(), updateSelectionEligibilityUseCase.get(), getSingleState.get(), betSlipAnalyticsManager.get(), betSlipManager.get(), betRecapConverter.get(), deleteSelectionsUseCase.get(), frontSharedComponentsSelectionMapper.get(), reOfferHelper.get(), toggleFreebetUseCase.get(), updateSelectionStakeUseCase.get(), closeSuggestedBetsUseCase.get(), placeBetApiErrorChecker.get(), betSlipViewModel)
  /**
   * Holds both construction paths. create builds the factory from Providers, and createPresenter
   * builds the presenter from concrete values. The parameter order is therefore written out in
   * several places that must stay aligned.
   */
  companion object {
    // @JvmStatic lets Java callers call this as a plain static method on the class. It only passes
    // the same twenty-one Providers, in the same order, to the constructor. Because get() is not
    // called here, a dependency that cannot be produced only fails later, when the instance
    // createPresenter resolves it.
    @JvmStatic fun create(appContext: Provider<Context>, betSlipSingleConverter: Provider<BetSlipSingleUiMapper>, betsSettingsManager: Provider<ZalriTixRepository>, featureFlipManager: Provider<FeatureFlipManager>, frontSharedComponentsMapper: Provider<BetMapper>, getBetSlipUseCase: Provider<ObserveBetSlipUseCase>, missionEligibilityManager: Provider<MissionEligibilityManager>, missionManager: Provider<MissionCoreManager>, missionEligibilityBannerConverter: Provider<MissionStakeFormatter>, updateSelectionEligibilityUseCase: Provider<UpdateSelectionUseCase>, getSingleState: Provider<GetSingleState>, betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>, betSlipManager: Provider<BetSlipManager>, betRecapConverter: Provider<BetSlipRecapBuilder>, deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>, frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>, reOfferHelper: Provider<ReOfferMapper>, toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>, updateSelectionStakeUseCase: Provider<SetStakeUseCase>, closeSuggestedBetsUseCase: Provider<BetSlipResetter>, placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>): BetSlipSinglePresenterDelegateFactory = BetSlipSinglePresenterDelegateFactory(appContext, betSlipSingleConverter, betsSettingsManager, featureFlipManager, frontSharedComponentsMapper, getBetSlipUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, updateSelectionEligibilityUseCase, getSingleState, betSlipAnalyticsManager, betSlipManager, betRecapConverter, deleteSelectionsUseCase, frontSharedComponentsSelectionMapper, reOfferHelper, toggleFreebetUseCase, updateSelectionStakeUseCase, closeSuggestedBetsUseCase, placeBetApiErrorChecker)
    // Takes already-resolved values, so it can be called directly with concrete instances and
    // skips the wrappers. The order must match the SingleJalveDorPresenter constructor one for one.
    fun createPresenter(appContext: Context, betSlipSingleConverter: BetSlipSingleUiMapper, betsSettingsManager: ZalriTixRepository, featureFlipManager: FeatureFlipManager, frontSharedComponentsMapper: BetMapper, getBetSlipUseCase: ObserveBetSlipUseCase, missionEligibilityManager: MissionEligibilityManager, missionManager: MissionCoreManager, missionEligibilityBannerConverter: MissionStakeFormatter, updateSelectionEligibilityUseCase: UpdateSelectionUseCase, getSingleState: GetSingleState, betSlipAnalyticsManager: BetSlipAnalyticsTracker, betSlipManager: BetSlipManager, betRecapConverter: BetSlipRecapBuilder, deleteSelectionsUseCase: RemoveSelectionsUseCase, frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper, reOfferHelper: ReOfferMapper, toggleFreebetUseCase: ToggleVisibilityUseCase, updateSelectionStakeUseCase: SetStakeUseCase, closeSuggestedBetsUseCase: BetSlipResetter, placeBetApiErrorChecker: SubmitBetExceptionMapper, betSlipViewModel: BetSlipViewModel): SingleJalveDorPresenter = SingleJalveDorPresenter(appContext, betSlipSingleConverter, betsSettingsManager, featureFlipManager, frontSharedComponentsMapper, getBetSlipUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, updateSelectionEligibilityUseCase, getSingleState, betSlipAnalyticsManager, betSlipManager, betRecapConverter, deleteSelectionsUseCase, frontSharedComponentsSelectionMapper, reOfferHelper, toggleFreebetUseCase, updateSelectionStakeUseCase, closeSuggestedBetsUseCase, placeBetApiErrorChecker, betSlipViewModel)
  }
}
