/*
 * Builds BingoViewModel instances from injected dependencies plus two per-screen arguments.
 * createViewModel resolves every Provider with get() and hands the values, together with the
 * caller's SavedStateHandle and ZenvazaViewModel, to the companion create. create then passes them
 * by position to the BingoViewModel constructor. createFactory only wraps the class constructor so
 * Java or generated code can call it statically.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeCompletableUseCase
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.sharing.BitmapSharer
import com.jaldavex.user.balance.BalanceManager
import javax.inject.Provider
import regulation6.AppBuildConstants

/**
 * Keeps each dependency behind a Provider and resolves it only when a view model is built.
 * SavedStateHandle and ZenvazaViewModel are not held here because they are supplied per call.
 */
class BingoViewModelFactory(
    private val appContext: Provider<Context>,
    private val sharingScreenHelperProvider: Provider<BitmapSharer.BitmapSharerFactory>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val balanceManager: Provider<BalanceManager>,
    private val claimChallengeUseCase: Provider<ChallengeCompletableUseCase>,
    private val selectionCardConverter: Provider<SelectionCardMapper>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
) {

    /**
     * createFactory stores Providers while create takes already resolved instances, so a caller of
     * create must call get() on each Provider first.
     */
    companion object {
        @JvmStatic
        fun createFactory(
            appContext: Provider<Context>,
            sharingScreenHelperProvider: Provider<BitmapSharer.BitmapSharerFactory>,
            appBuildConstants: Provider<AppBuildConstants>,
            currencyFormatter: Provider<CurrencyFormatter>,
            balanceManager: Provider<BalanceManager>,
            claimChallengeUseCase: Provider<ChallengeCompletableUseCase>,
            selectionCardConverter: Provider<SelectionCardMapper>,
            analyticsManager: Provider<ZenvazaAnalytics>,
        ) = BingoViewModelFactory(
            appContext,
            sharingScreenHelperProvider,
            appBuildConstants,
            currencyFormatter,
            balanceManager,
            claimChallengeUseCase,
            selectionCardConverter,
            analyticsManager,
        )

        /**
         * The values go to the BingoViewModel constructor by position, so this parameter order has
         * to follow that constructor's order.
         */
        fun create(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            sharingScreenHelperProvider: BitmapSharer.BitmapSharerFactory,
            appBuildConstants: AppBuildConstants,
            currencyFormatter: CurrencyFormatter,
            balanceManager: BalanceManager,
            claimChallengeUseCase: ChallengeCompletableUseCase,
            selectionCardConverter: SelectionCardMapper,
            analyticsManager: ZenvazaAnalytics,
        ) = BingoViewModel(
            appContext,
            savedStateHandle,
            zenvazaViewModel,
            sharingScreenHelperProvider,
            appBuildConstants,
            currencyFormatter,
            balanceManager,
            claimChallengeUseCase,
            selectionCardConverter,
            analyticsManager,
        )
    }

    /**
     * Calls get() on each Provider at the moment of the call, so each view model receives whatever
     * instance its Provider yields then; whether that object is fresh or shared depends on the
     * Provider's binding. Named arguments keep the mapping correct even if create's parameter
     * order changes.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ) = create(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        zenvazaViewModel = zenvazaViewModel,
        sharingScreenHelperProvider = sharingScreenHelperProvider.get(),
        appBuildConstants = appBuildConstants.get(),
        currencyFormatter = currencyFormatter.get(),
        balanceManager = balanceManager.get(),
        claimChallengeUseCase = claimChallengeUseCase.get(),
        selectionCardConverter = selectionCardConverter.get(),
        analyticsManager = analyticsManager.get(),
    )
}
