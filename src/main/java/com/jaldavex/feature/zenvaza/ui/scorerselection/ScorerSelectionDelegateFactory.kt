/*
 * Builds ScorerSelectionPresenter instances from one ZenvazaViewModel supplied by the caller plus
 * six dependencies held as javax.inject Providers. The class stores the Providers, and
 * createPresenter resolves them at call time. It then passes the resolved objects and the view
 * model to the companion's newInstance, which calls the presenter constructor. The companion's
 * create only wraps the constructor so it can be called statically.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import android.content.Context
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.domain.usecase.ExclusionAction
import com.jaldavex.feature.zenvaza.domain.usecase.GetZenvazaMarketUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import javax.inject.Provider

/**
 * Each field is a Provider rather than an instance, so nothing is resolved until createPresenter
 * runs. Whether get() returns a fresh or shared object depends on how each Provider was bound.
 */
public class ScorerSelectionDelegateFactory(
    private val appContext: Provider<Context>,
    private val getZenvazaMarketUseCase: Provider<GetZenvazaMarketUseCase>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
    private val balanceManager: Provider<BalanceManager>,
    private val updateSelectionUseCase: Provider<ExclusionAction>,
) {

    /**
     * Calls get() on all six Providers on every call, so each presenter gets whatever they yield
     * at that moment. Only the view model comes from the caller.
     */
    fun createPresenter(
        zenvazaViewModel: ZenvazaViewModel
    ): ScorerSelectionPresenter {
        return newInstance(
            appContext = appContext.get(),
            zenvazaViewModel = zenvazaViewModel,
            getZenvazaMarketUseCase = getZenvazaMarketUseCase.get(),
            betsSettingsManager = betsSettingsManager.get(),
            analyticsManager = analyticsManager.get(),
            balanceManager = balanceManager.get(),
            updateSelectionUseCase = updateSelectionUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getZenvazaMarketUseCase: Provider<GetZenvazaMarketUseCase>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            analyticsManager: Provider<ZenvazaAnalytics>,
            balanceManager: Provider<BalanceManager>,
            updateSelectionUseCase: Provider<ExclusionAction>,
        ): ScorerSelectionDelegateFactory =
            ScorerSelectionDelegateFactory(
                appContext,
                getZenvazaMarketUseCase,
                betsSettingsManager,
                analyticsManager,
                balanceManager,
                updateSelectionUseCase,
            )

        /**
         * Maps already-resolved instances one-to-one onto the presenter constructor. Named
         * arguments keep this parameter order independent of the constructor's, and each call
         * builds a new presenter.
         */
        fun newInstance(
            appContext: Context,
            zenvazaViewModel: ZenvazaViewModel,
            getZenvazaMarketUseCase: GetZenvazaMarketUseCase,
            betsSettingsManager: ZalriTixRepository,
            analyticsManager: ZenvazaAnalytics,
            balanceManager: BalanceManager,
            updateSelectionUseCase: ExclusionAction,
        ): ScorerSelectionPresenter =
            ScorerSelectionPresenter(
                appContext = appContext,
                zenvazaViewModel = zenvazaViewModel,
                getZenvazaMarketUseCase = getZenvazaMarketUseCase,
                betsSettingsManager = betsSettingsManager,
                analyticsManager = analyticsManager,
                balanceManager = balanceManager,
                updateSelectionUseCase = updateSelectionUseCase,
            )
    }
}
