/*
 * Builds BetPlacementPresenter instances from fourteen injected providers plus a ZenvazaViewModel
 * supplied on each call. The static create stores the providers without resolving any of them.
 * createPresenter calls get() on every provider at call time and passes the results, with the view
 * model, to newInstance. newInstance only forwards its arguments to the presenter constructor. No
 * mutable state is held, so presenters can be created repeatedly and in any order once the creator
 * exists.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeSingleUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.GetSelectionUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetConfigurationUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.SingleBetPlacementUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.SingleBetRequestBuilder
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import galsavex.mapper.BetMapper

/**
 * Keeps one javax.inject.Provider per dependency of BetPlacementPresenter. ZenvazaViewModel has no field here
 * because each createPresenter call passes it in.
 */
public class ZenvazaBetPresenterCreator(
  private val appContext: javax.inject.Provider<Context>,
  private val placeBetConfigurationUseCase: javax.inject.Provider<PlaceBetConfigurationUseCase>,
  private val betsSettingsManager: javax.inject.Provider<ZalriTixRepository>,
  private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
  private val placeBetUseCase: javax.inject.Provider<SingleBetPlacementUseCase>,
  private val placeBetErrorHelper: javax.inject.Provider<ZenvazaBetErrorMapper>,
  private val converter: javax.inject.Provider<ZenvazaBetConfirmationMapper>,
  private val zenvazaChallengeAmountConverter: javax.inject.Provider<AmountStateFactory>,
  private val fetchZenvazaDetailsUseCase: javax.inject.Provider<ChallengeSingleUseCase>,
  private val analyticsManager: javax.inject.Provider<ZenvazaAnalytics>,
  private val balanceManager: javax.inject.Provider<BalanceManager>,
  private val zenvazaTaxesUseCase: javax.inject.Provider<SingleBetRequestBuilder>,
  private val frontSharedComponentsMapper: javax.inject.Provider<BetMapper>,
  private val getSelectionUseCase: javax.inject.Provider<GetSelectionUseCase>,
) {
  /**
   * Each call resolves every provider again, so whether two presenters share a dependency depends
   * on how each provider is bound, not on this class. The view model goes seventh, between
   * placeBetErrorHelper and converter, matching newInstance. Every parameter type here is
   * distinct, so a reordering mistake fails to compile rather than silently mis-wiring a
   * dependency.
   */
  public fun createPresenter(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter = newInstance(
      appContext.get(),
      placeBetConfigurationUseCase.get(),
      betsSettingsManager.get(),
      currencyFormatter.get(),
      placeBetUseCase.get(),
      placeBetErrorHelper.get(),
      zenvazaViewModel,
      converter.get(),
      zenvazaChallengeAmountConverter.get(),
      fetchZenvazaDetailsUseCase.get(),
      analyticsManager.get(),
      balanceManager.get(),
      zenvazaTaxesUseCase.get(),
      frontSharedComponentsMapper.get(),
      getSelectionUseCase.get()
  )

  /**
   * Holds the two static entry points. create takes unresolved providers and returns a creator.
   * newInstance takes already resolved instances and returns a presenter directly.
   */
  public companion object {
    // @JvmStatic lets Java callers use ZenvazaBetPresenterCreator.create directly instead of going
    // through Companion.
    @JvmStatic
    public fun create(appContext: javax.inject.Provider<Context>,
        placeBetConfigurationUseCase: javax.inject.Provider<PlaceBetConfigurationUseCase>,
        betsSettingsManager: javax.inject.Provider<ZalriTixRepository>,
        currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
        placeBetUseCase: javax.inject.Provider<SingleBetPlacementUseCase>,
        placeBetErrorHelper: javax.inject.Provider<ZenvazaBetErrorMapper>,
        converter: javax.inject.Provider<ZenvazaBetConfirmationMapper>,
        zenvazaChallengeAmountConverter: javax.inject.Provider<AmountStateFactory>,
        fetchZenvazaDetailsUseCase: javax.inject.Provider<ChallengeSingleUseCase>,
        analyticsManager: javax.inject.Provider<ZenvazaAnalytics>,
        balanceManager: javax.inject.Provider<BalanceManager>,
        zenvazaTaxesUseCase: javax.inject.Provider<SingleBetRequestBuilder>,
        frontSharedComponentsMapper: javax.inject.Provider<BetMapper>,
        getSelectionUseCase: javax.inject.Provider<GetSelectionUseCase>): ZenvazaBetPresenterCreator = ZenvazaBetPresenterCreator(
        appContext, placeBetConfigurationUseCase, betsSettingsManager, currencyFormatter,
        placeBetUseCase, placeBetErrorHelper, converter, zenvazaChallengeAmountConverter,
        fetchZenvazaDetailsUseCase, analyticsManager, balanceManager, zenvazaTaxesUseCase,
        frontSharedComponentsMapper, getSelectionUseCase
    )

    // Has no @JvmStatic, so Java callers reach it through Companion, unlike create above. It
    // performs no provider lookups, so any caller holding concrete instances can build a presenter
    // without a creator. The parameter order mirrors the BetPlacementPresenter constructor call it
    // makes.
    public fun newInstance(
      appContext: Context,
      placeBetConfigurationUseCase: PlaceBetConfigurationUseCase,
      betsSettingsManager: ZalriTixRepository,
      currencyFormatter: CurrencyFormatter,
      placeBetUseCase: SingleBetPlacementUseCase,
      placeBetErrorHelper: ZenvazaBetErrorMapper,
      zenvazaViewModel: ZenvazaViewModel,
      converter: ZenvazaBetConfirmationMapper,
      zenvazaChallengeAmountConverter: AmountStateFactory,
      fetchZenvazaDetailsUseCase: ChallengeSingleUseCase,
      analyticsManager: ZenvazaAnalytics,
      balanceManager: BalanceManager,
      zenvazaTaxesUseCase: SingleBetRequestBuilder,
      frontSharedComponentsMapper: BetMapper,
      getSelectionUseCase: GetSelectionUseCase,
    ): BetPlacementPresenter = BetPlacementPresenter(appContext,
        placeBetConfigurationUseCase, betsSettingsManager, currencyFormatter, placeBetUseCase,
        placeBetErrorHelper, zenvazaViewModel, converter, zenvazaChallengeAmountConverter,
        fetchZenvazaDetailsUseCase, analyticsManager, balanceManager, zenvazaTaxesUseCase,
        frontSharedComponentsMapper, getSelectionUseCase)
  }
}
