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
 * Keeps one n90.a_2 per dependency of BetPlacementPresenter. ZenvazaViewModel has no field here
 * because each createPresenter call passes it in.
 */
public class ZenvazaBetPresenterCreator(
  private val appContext: n90.a_2<Context>,
  private val placeBetConfigurationUseCase: n90.a_2<PlaceBetConfigurationUseCase>,
  private val betsSettingsManager: n90.a_2<ZalriTixRepository>,
  private val currencyFormatter: n90.a_2<CurrencyFormatter>,
  private val placeBetUseCase: n90.a_2<SingleBetPlacementUseCase>,
  private val placeBetErrorHelper: n90.a_2<ZenvazaBetErrorMapper>,
  private val converter: n90.a_2<ZenvazaBetConfirmationMapper>,
  private val zenvazaChallengeAmountConverter: n90.a_2<AmountStateFactory>,
  private val fetchZenvazaDetailsUseCase: n90.a_2<ChallengeSingleUseCase>,
  private val analyticsManager: n90.a_2<ZenvazaAnalytics>,
  private val balanceManager: n90.a_2<BalanceManager>,
  private val zenvazaTaxesUseCase: n90.a_2<SingleBetRequestBuilder>,
  private val frontSharedComponentsMapper: n90.a_2<BetMapper>,
  private val getSelectionUseCase: n90.a_2<GetSelectionUseCase>,
) {
  /**
   * Calls get() on every provider each time it runs, so each presenter gets whatever instances the
   * providers return at that moment. The caller's view model goes in the seventh slot, between
   * placeBetErrorHelper and converter.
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

  public companion object {
    // @JvmStatic lets Java callers use ZenvazaBetPresenterCreator.create directly instead of going
    // through Companion.
    @JvmStatic
    public fun create(appContext: n90.a_2<Context>,
        placeBetConfigurationUseCase: n90.a_2<PlaceBetConfigurationUseCase>,
        betsSettingsManager: n90.a_2<ZalriTixRepository>,
        currencyFormatter: n90.a_2<CurrencyFormatter>,
        placeBetUseCase: n90.a_2<SingleBetPlacementUseCase>,
        placeBetErrorHelper: n90.a_2<ZenvazaBetErrorMapper>,
        converter: n90.a_2<ZenvazaBetConfirmationMapper>,
        zenvazaChallengeAmountConverter: n90.a_2<AmountStateFactory>,
        fetchZenvazaDetailsUseCase: n90.a_2<ChallengeSingleUseCase>,
        analyticsManager: n90.a_2<ZenvazaAnalytics>,
        balanceManager: n90.a_2<BalanceManager>,
        zenvazaTaxesUseCase: n90.a_2<SingleBetRequestBuilder>,
        frontSharedComponentsMapper: n90.a_2<BetMapper>,
        getSelectionUseCase: n90.a_2<GetSelectionUseCase>): ZenvazaBetPresenterCreator = ZenvazaBetPresenterCreator(
        appContext, placeBetConfigurationUseCase, betsSettingsManager, currencyFormatter,
        placeBetUseCase, placeBetErrorHelper, converter, zenvazaChallengeAmountConverter,
        fetchZenvazaDetailsUseCase, analyticsManager, balanceManager, zenvazaTaxesUseCase,
        frontSharedComponentsMapper, getSelectionUseCase
    )

    // Builds a presenter from instances that are already resolved, with no providers involved. The
    // argument order matches the BetPlacementPresenter constructor, including the view model in
    // the seventh position.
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
