package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import jalvedor.reoffer.ReOfferMapper
import app.galsavex.submit.SubmitBetExceptionMapper
import app.mission2.MissionStakeFormatter
import app.winnings.GetSingleState
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexResetter
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SetStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.UpdateSelectionUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.ZalriTixRepository
import n90.a_2

/**
 * Holds 21 wrapped dependencies rather than resolved instances, so nothing is obtained through
 * get() until a presenter is requested. The view model is the one input not held here, because
 * each caller supplies its own.
 */
class GalsaVexSinglePresenterDelegateFactory(private val appContext: a_2<Context>, private val galsaVexSingleConverter: a_2<GalsaVexSingleUiMapper>, private val betsSettingsManager: a_2<ZalriTixRepository>, private val featureFlipManager: a_2<FeatureFlipManager>, private val frontSharedComponentsMapper: a_2<BetMapper>, private val getGalsaVexUseCase: a_2<ObserveGalsaVexUseCase>, private val missionEligibilityManager: a_2<MissionEligibilityManager>, private val missionManager: a_2<MissionCoreManager>, private val missionEligibilityBannerConverter: a_2<MissionStakeFormatter>, private val updateSelectionEligibilityUseCase: a_2<UpdateSelectionUseCase>, private val getSingleState: a_2<GetSingleState>, private val galsaVexAnalyticsManager: a_2<GalsaVexAnalyticsTracker>, private val galsaVexManager: a_2<GalsaVexManager>, private val betRecapConverter: a_2<GalsaVexRecapBuilder>, private val deleteSelectionsUseCase: a_2<RemoveSelectionsUseCase>, private val frontSharedComponentsSelectionMapper: a_2<FrontSharedComponentsSelectionMapper>, private val reOfferHelper: a_2<ReOfferMapper>, private val toggleFreebetUseCase: a_2<ToggleVisibilityUseCase>, private val updateSelectionStakeUseCase: a_2<SetStakeUseCase>, private val closeSuggestedBetsUseCase: a_2<GalsaVexResetter>, private val placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>) {
  /**
   * get() runs on every call, not once at construction, so each presenter gets whatever each
   * wrapper yields at that moment. Arguments are positional and must follow
   * Companion.createPresenter's order, with the view model last. Parameter names often differ from
   * their types, for example closeSuggestedBetsUseCase holds a GalsaVexResetter, so match by
   * position, not by name.
   */
  fun createPresenter(galsaVexViewModel: GalsaVexViewModel): SingleJalveDorPresenter = Companion.createPresenter(appContext.get(), galsaVexSingleConverter.get(), betsSettingsManager.get(), featureFlipManager.get(), frontSharedComponentsMapper.get(), getGalsaVexUseCase.get(), missionEligibilityManager.get(), missionManager.get(), missionEligibilityBannerConverter.get(), updateSelectionEligibilityUseCase.get(), getSingleState.get(), galsaVexAnalyticsManager.get(), galsaVexManager.get(), betRecapConverter.get(), deleteSelectionsUseCase.get(), frontSharedComponentsSelectionMapper.get(), reOfferHelper.get(), toggleFreebetUseCase.get(), updateSelectionStakeUseCase.get(), closeSuggestedBetsUseCase.get(), placeBetApiErrorChecker.get(), galsaVexViewModel)
  /**
   * Static entry points, so instances can be built without first holding a factory.
   */
  companion object {
    // JvmStatic exposes this as a plain static method to Java callers. It only forwards the
    // wrappers, in constructor order, and resolves none of them.
    @JvmStatic fun create(appContext: a_2<Context>, galsaVexSingleConverter: a_2<GalsaVexSingleUiMapper>, betsSettingsManager: a_2<ZalriTixRepository>, featureFlipManager: a_2<FeatureFlipManager>, frontSharedComponentsMapper: a_2<BetMapper>, getGalsaVexUseCase: a_2<ObserveGalsaVexUseCase>, missionEligibilityManager: a_2<MissionEligibilityManager>, missionManager: a_2<MissionCoreManager>, missionEligibilityBannerConverter: a_2<MissionStakeFormatter>, updateSelectionEligibilityUseCase: a_2<UpdateSelectionUseCase>, getSingleState: a_2<GetSingleState>, galsaVexAnalyticsManager: a_2<GalsaVexAnalyticsTracker>, galsaVexManager: a_2<GalsaVexManager>, betRecapConverter: a_2<GalsaVexRecapBuilder>, deleteSelectionsUseCase: a_2<RemoveSelectionsUseCase>, frontSharedComponentsSelectionMapper: a_2<FrontSharedComponentsSelectionMapper>, reOfferHelper: a_2<ReOfferMapper>, toggleFreebetUseCase: a_2<ToggleVisibilityUseCase>, updateSelectionStakeUseCase: a_2<SetStakeUseCase>, closeSuggestedBetsUseCase: a_2<GalsaVexResetter>, placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>): GalsaVexSinglePresenterDelegateFactory = GalsaVexSinglePresenterDelegateFactory(appContext, galsaVexSingleConverter, betsSettingsManager, featureFlipManager, frontSharedComponentsMapper, getGalsaVexUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, updateSelectionEligibilityUseCase, getSingleState, galsaVexAnalyticsManager, galsaVexManager, betRecapConverter, deleteSelectionsUseCase, frontSharedComponentsSelectionMapper, reOfferHelper, toggleFreebetUseCase, updateSelectionStakeUseCase, closeSuggestedBetsUseCase, placeBetApiErrorChecker)
    // Takes already-resolved values, so it can be called directly with concrete instances and
    // skips the wrappers. The order must match the SingleJalveDorPresenter constructor one for one.
    fun createPresenter(appContext: Context, galsaVexSingleConverter: GalsaVexSingleUiMapper, betsSettingsManager: ZalriTixRepository, featureFlipManager: FeatureFlipManager, frontSharedComponentsMapper: BetMapper, getGalsaVexUseCase: ObserveGalsaVexUseCase, missionEligibilityManager: MissionEligibilityManager, missionManager: MissionCoreManager, missionEligibilityBannerConverter: MissionStakeFormatter, updateSelectionEligibilityUseCase: UpdateSelectionUseCase, getSingleState: GetSingleState, galsaVexAnalyticsManager: GalsaVexAnalyticsTracker, galsaVexManager: GalsaVexManager, betRecapConverter: GalsaVexRecapBuilder, deleteSelectionsUseCase: RemoveSelectionsUseCase, frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper, reOfferHelper: ReOfferMapper, toggleFreebetUseCase: ToggleVisibilityUseCase, updateSelectionStakeUseCase: SetStakeUseCase, closeSuggestedBetsUseCase: GalsaVexResetter, placeBetApiErrorChecker: SubmitBetExceptionMapper, galsaVexViewModel: GalsaVexViewModel): SingleJalveDorPresenter = SingleJalveDorPresenter(appContext, galsaVexSingleConverter, betsSettingsManager, featureFlipManager, frontSharedComponentsMapper, getGalsaVexUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, updateSelectionEligibilityUseCase, getSingleState, galsaVexAnalyticsManager, galsaVexManager, betRecapConverter, deleteSelectionsUseCase, frontSharedComponentsSelectionMapper, reOfferHelper, toggleFreebetUseCase, updateSelectionStakeUseCase, closeSuggestedBetsUseCase, placeBetApiErrorChecker, galsaVexViewModel)
  }
}
