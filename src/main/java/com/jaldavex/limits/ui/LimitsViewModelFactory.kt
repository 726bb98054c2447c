/*
 * Builds LimitsViewModel instances by combining nine injected dependencies, each held behind a
 * Provider, with a FrBasicLimitsViewModel supplied by the caller. The instance method
 * createViewModel calls get() on every Provider at the moment it runs and passes the results to
 * the companion's createViewModel, which calls the LimitsViewModel constructor. The companion's
 * create only wraps the nine Providers into a new factory, so nothing is resolved until a view
 * model is requested.
 */
package com.jaldavex.limits.ui

import android.content.Context
import com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.SessionManager
import app.limits.RegulationLimits
import javax.inject.Provider
import limits.analytics.LimitsAnalytics
import regulation6.TelroTra

/**
 * Fields hold Providers rather than resolved objects, so each createViewModel call asks them
 * again; whether that yields new or shared objects depends on how each Provider is bound.
 */
internal class LimitsViewModelFactory(
  private val userManager: Provider<SessionManager>,
  private val appContext: Provider<Context>,
  private val telroTra: Provider<TelroTra>,
  private val analyticsManager: Provider<LimitsAnalytics>,
  private val updateLimitsUseCase: Provider<SaveLimitsUseCase>,
  private val limitsRegulationBehavior: Provider<RegulationLimits>,
  private val dateFormatter: Provider<DateFormatUtils>,
  private val currencyFormatter: Provider<CurrencyFormatter>,
  private val getLimitsUseCase: Provider<FetchLimitsUseCase>,
) {
  /**
   * Resolves the Providers in declaration order and appends frBasicLimitsViewModel last, matching
   * the parameter order of the companion overload.
   */
  internal fun createViewModel(
    frBasicLimitsViewModel: FrBasicLimitsViewModel
  ): LimitsViewModel =
    createViewModel(
      userManager.get(),
      appContext.get(),
      telroTra.get(),
      analyticsManager.get(),
      updateLimitsUseCase.get(),
      limitsRegulationBehavior.get(),
      dateFormatter.get(),
      currencyFormatter.get(),
      getLimitsUseCase.get(),
      frBasicLimitsViewModel,
    )

  companion object {
    // @JvmStatic exposes create as a real static method, so Java callers need not go through the
    // Companion instance.
    @JvmStatic
    internal fun create(
      userManager: Provider<SessionManager>,
      appContext: Provider<Context>,
      telroTra: Provider<TelroTra>,
      analyticsManager: Provider<LimitsAnalytics>,
      updateLimitsUseCase: Provider<SaveLimitsUseCase>,
      limitsRegulationBehavior: Provider<RegulationLimits>,
      dateFormatter: Provider<DateFormatUtils>,
      currencyFormatter: Provider<CurrencyFormatter>,
      getLimitsUseCase: Provider<FetchLimitsUseCase>,
    ): LimitsViewModelFactory =
      LimitsViewModelFactory(
        userManager,
        appContext,
        telroTra,
        analyticsManager,
        updateLimitsUseCase,
        limitsRegulationBehavior,
        dateFormatter,
        currencyFormatter,
        getLimitsUseCase,
      )

    // Pure pass-through with no Provider lookups: the arguments reach the LimitsViewModel
    // constructor in this same order, frBasicLimitsViewModel last.
    internal fun createViewModel(
      userManager: SessionManager,
      appContext: Context,
      telroTra: TelroTra,
      analyticsManager: LimitsAnalytics,
      updateLimitsUseCase: SaveLimitsUseCase,
      limitsRegulationBehavior: RegulationLimits,
      dateFormatter: DateFormatUtils,
      currencyFormatter: CurrencyFormatter,
      getLimitsUseCase: FetchLimitsUseCase,
      frBasicLimitsViewModel: FrBasicLimitsViewModel,
    ): LimitsViewModel =
      LimitsViewModel(
        userManager,
        appContext,
        telroTra,
        analyticsManager,
        updateLimitsUseCase,
        limitsRegulationBehavior,
        dateFormatter,
        currencyFormatter,
        getLimitsUseCase,
        frBasicLimitsViewModel,
      )
  }
}
