/*
 * Creates MyTeamViewModel instances from injected providers. The factory keeps one Provider per
 * dependency and resolves each with get() only when createViewModel runs. It then hands the
 * results, with the caller's SavedStateHandle, to the companion createViewModel, which calls the
 * MyTeamViewModel constructor. The companion create builds the factory itself from the same eight
 * providers.
 */
package com.jaldavex.feature.myteam.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.feature.myteam.domain.usecase.GetMyTeamUseCase
import javax.inject.Provider

/**
 * Every field is a Provider, so nothing is resolved when the factory is built, and each ViewModel
 * receives whatever the providers return at the moment it is created.
 */
class MyTeamViewModelFactory(
    private val appContext: Provider<Context>,
    private val getMyTeamUseCase: Provider<GetMyTeamUseCase>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val openBetSlipUseCase: Provider<BetSlipReloader>,
    private val myTeamPlayerViewStateConverter: Provider<MyTeamPlayerViewStateConverter>,
    private val myTeamPlayerCompactViewStateConverter: Provider<MyTeamPlayerMapper>,
    private val myTeamSelectionViewStateConverter: Provider<MyTeamSelectionViewStateConverter>,
    private val myTeamMarketConverter: Provider<MyTeamMarketMapper>,
) {

    /**
     * The SavedStateHandle is the only argument not taken from a provider, so the caller supplies
     * one handle per ViewModel.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) = createViewModel(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        getMyTeamUseCase = getMyTeamUseCase.get(),
        toggleSelectionUseCase = toggleSelectionUseCase.get(),
        openBetSlipUseCase = openBetSlipUseCase.get(),
        myTeamPlayerViewStateConverter = myTeamPlayerViewStateConverter.get(),
        myTeamPlayerCompactViewStateConverter = myTeamPlayerCompactViewStateConverter.get(),
        myTeamSelectionViewStateConverter = myTeamSelectionViewStateConverter.get(),
        myTeamMarketConverter = myTeamMarketConverter.get(),
    )

    /**
     * These helpers let a ViewModel or a factory be built without an existing factory instance.
     */
    companion object {
        // Arguments are passed by name, so every parameter name here must match a MyTeamViewModel
        // constructor parameter. That includes openBetSlipUseCase for a BetSlipReloader and the
        // converter names given to mapper types.
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            getMyTeamUseCase: GetMyTeamUseCase,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            openBetSlipUseCase: BetSlipReloader,
            myTeamPlayerViewStateConverter: MyTeamPlayerViewStateConverter,
            myTeamPlayerCompactViewStateConverter: MyTeamPlayerMapper,
            myTeamSelectionViewStateConverter: MyTeamSelectionViewStateConverter,
            myTeamMarketConverter: MyTeamMarketMapper,
        ) = MyTeamViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            getMyTeamUseCase = getMyTeamUseCase,
            toggleSelectionUseCase = toggleSelectionUseCase,
            openBetSlipUseCase = openBetSlipUseCase,
            myTeamPlayerViewStateConverter = myTeamPlayerViewStateConverter,
            myTeamPlayerCompactViewStateConverter = myTeamPlayerCompactViewStateConverter,
            myTeamSelectionViewStateConverter = myTeamSelectionViewStateConverter,
            myTeamMarketConverter = myTeamMarketConverter,
        )

        // @JvmStatic also exposes create as a static method on the factory class, so Java code can
        // call it without going through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getMyTeamUseCase: Provider<GetMyTeamUseCase>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            openBetSlipUseCase: Provider<BetSlipReloader>,
            myTeamPlayerViewStateConverter: Provider<MyTeamPlayerViewStateConverter>,
            myTeamPlayerCompactViewStateConverter: Provider<MyTeamPlayerMapper>,
            myTeamSelectionViewStateConverter: Provider<MyTeamSelectionViewStateConverter>,
            myTeamMarketConverter: Provider<MyTeamMarketMapper>,
        ) = MyTeamViewModelFactory(
            appContext = appContext,
            getMyTeamUseCase = getMyTeamUseCase,
            toggleSelectionUseCase = toggleSelectionUseCase,
            openBetSlipUseCase = openBetSlipUseCase,
            myTeamPlayerViewStateConverter = myTeamPlayerViewStateConverter,
            myTeamPlayerCompactViewStateConverter = myTeamPlayerCompactViewStateConverter,
            myTeamSelectionViewStateConverter = myTeamSelectionViewStateConverter,
            myTeamMarketConverter = myTeamMarketConverter,
        )
    }
}
