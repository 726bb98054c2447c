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
import javax.inject.Provider

/**
 * Holds 21 wrapped dependencies rather than resolved instances, so nothing is obtained through
 * get() until a presenter is requested. The view model is the one input not held here, because
 * each caller supplies its own.
 */
class GalsaVexSinglePresenterDelegateFactory(private val appContext: Provider<Context>, private val galsaVexSingleConverter: Provider<GalsaVexSingleUiMapper>, private val betsSettingsManager: Provider<ZalriTixRepository>, private val featureFlipManager: Provider<FeatureFlipManager>, private val frontSharedComponentsMapper: Provider<BetMapper>, private val getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>, private val missionEligibilityManager: Provider<MissionEligibilityManager>, private val missionManager: Provider<MissionCoreManager>, private val missionEligibilityBannerConverter: Provider<MissionStakeFormatter>, private val updateSelectionEligibilityUseCase: Provider<UpdateSelectionUseCase>, private val getSingleState: Provider<GetSingleState>, private val galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>, private val galsaVexManager: Provider<GalsaVexManager>, private val betRecapConverter: Provider<GalsaVexRecapBuilder>, private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>, private val frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>, private val reOfferHelper: Provider<ReOfferMapper>, private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>, private val updateSelectionStakeUseCase: Provider<SetStakeUseCase>, private val closeSuggestedBetsUseCase: Provider<GalsaVexResetter>, private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>) {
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
    @JvmStatic fun create(appContext: Provider<Context>, galsaVexSingleConverter: Provider<GalsaVexSingleUiMapper>, betsSettingsManager: Provider<ZalriTixRepository>, featureFlipManager: Provider<FeatureFlipManager>, frontSharedComponentsMapper: Provider<BetMapper>, getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>, missionEligibilityManager: Provider<MissionEligibilityManager>, missionManager: Provider<MissionCoreManager>, missionEligibilityBannerConverter: Provider<MissionStakeFormatter>, updateSelectionEligibilityUseCase: Provider<UpdateSelectionUseCase>, getSingleState: Provider<GetSingleState>, galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>, galsaVexManager: Provider<GalsaVexManager>, betRecapConverter: Provider<GalsaVexRecapBuilder>, deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>, frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>, reOfferHelper: Provider<ReOfferMapper>, toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>, updateSelectionStakeUseCase: Provider<SetStakeUseCase>, closeSuggestedBetsUseCase: Provider<GalsaVexResetter>, placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>): GalsaVexSinglePresenterDelegateFactory = GalsaVexSinglePresenterDelegateFactory(appContext, galsaVexSingleConverter, betsSettingsManager, featureFlipManager, frontSharedComponentsMapper, getGalsaVexUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, updateSelectionEligibilityUseCase, getSingleState, galsaVexAnalyticsManager, galsaVexManager, betRecapConverter, deleteSelectionsUseCase, frontSharedComponentsSelectionMapper, reOfferHelper, toggleFreebetUseCase, updateSelectionStakeUseCase, closeSuggestedBetsUseCase, placeBetApiErrorChecker)
    // Takes already-resolved values, so it can be called directly with concrete instances and
    // skips the wrappers. The order must match the SingleJalveDorPresenter constructor one for one.
    fun createPresenter(appContext: Context, galsaVexSingleConverter: GalsaVexSingleUiMapper, betsSettingsManager: ZalriTixRepository, featureFlipManager: FeatureFlipManager, frontSharedComponentsMapper: BetMapper, getGalsaVexUseCase: ObserveGalsaVexUseCase, missionEligibilityManager: MissionEligibilityManager, missionManager: MissionCoreManager, missionEligibilityBannerConverter: MissionStakeFormatter, updateSelectionEligibilityUseCase: UpdateSelectionUseCase, getSingleState: GetSingleState, galsaVexAnalyticsManager: GalsaVexAnalyticsTracker, galsaVexManager: GalsaVexManager, betRecapConverter: GalsaVexRecapBuilder, deleteSelectionsUseCase: RemoveSelectionsUseCase, frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper, reOfferHelper: ReOfferMapper, toggleFreebetUseCase: ToggleVisibilityUseCase, updateSelectionStakeUseCase: SetStakeUseCase, closeSuggestedBetsUseCase: GalsaVexResetter, placeBetApiErrorChecker: SubmitBetExceptionMapper, galsaVexViewModel: GalsaVexViewModel): SingleJalveDorPresenter = SingleJalveDorPresenter(appContext, galsaVexSingleConverter, betsSettingsManager, featureFlipManager, frontSharedComponentsMapper, getGalsaVexUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, updateSelectionEligibilityUseCase, getSingleState, galsaVexAnalyticsManager, galsaVexManager, betRecapConverter, deleteSelectionsUseCase, frontSharedComponentsSelectionMapper, reOfferHelper, toggleFreebetUseCase, updateSelectionStakeUseCase, closeSuggestedBetsUseCase, placeBetApiErrorChecker, galsaVexViewModel)
  }
}
