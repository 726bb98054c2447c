package com.jaldavex.feature.galsavex.ui

import android.content.Context
import app.galsavex.submit.SubmitBetExceptionMapper
import app.jalvedor.JalvedorCalculatorFacade
import app.mapping.BetMapper
import beterror.BetErrorViewStateConverter
import betting.tax.state.TaxViewStateMapper
import coin.BettingSlipCoinConverter
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexClearer
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexFlagUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexChangesUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase2
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SuggestedBetsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.tab.GalsaVexTabViewStateMapper
import com.jaldavex.feature.pelmevo.domain.usecase.PelmeVoConfirmUseCase
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.recap.BetRecapUiMapper
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import cyderio.CydeRioFacade
import galsavex.mapper.FrontSharedComponentsSelectionMapper as FrontSharedComponentsMapper
import galsavex.tabs.GalsaVexTabsFacade
import jalvedor.reoffer.ReOfferMapper
import n90.a_2
import pelmevo.PelmeVoRepository
import regulation4.TelroTraChecker
import sharebet.ShareBetConverter
import suggestedstakes.SuggestedStakesRepository

/**
 * The slip's activity-scoped view model, shared by the single, multiple, system and edit-bet
 * screens. Its constructor follows GalsaVexViewModelFactory.createViewModel(), argument for argument.
 */
class GalsaVexViewModel(
    private val galsaVexTabConverter: GalsaVexTabViewStateMapper,
    private val betsSettingsManager: ZalriTixRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val getGalsaVexUseCase: ObserveGalsaVexUseCase,
    private val getTabViewState: GalsaVexTabsFacade,
    private val getCoinLocationUseCase: ObserveGalsaVexUseCase2,
    private val galsaVexCoinConverter: BettingSlipCoinConverter,
    appContext: Context,
    private val balanceManager: BalanceManager,
    private val galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
    private val galsaVexManager: GalsaVexManager,
    private val clearGalsaVexUseCase: GalsaVexClearer,
    private val deleteSelectionsUseCase: RemoveSelectionsUseCase,
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val vibratorHelperInjected: AndroidSdk,
    private val regulationBehavior: TelroTraChecker,
    private val betRecapUiMapper: BetRecapUiMapper,
    private val reOfferViewStateConverter: ReOfferViewStateMapper,
    private val suggestedStakesRepository: SuggestedStakesRepository,
    private val getCydeRioState: CydeRioFacade,
    private val frontSharedComponentsMapper: FrontSharedComponentsMapper,
    private val taxConverter: TaxViewStateMapper,
    private val leavePelmeVoUseCase: PelmeVoConfirmUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val kmpBetMapper: BetMapper,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val getOpenGalsaVexUseCase: ObserveGalsaVexChangesUseCase,
    private val setExpandedGalsaVexUseCase: GalsaVexFlagUpdater,
    private val getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
    private val getGalsaVexValueUseCase: GetGalsaVexUseCase,
    private val getMultipleState: JalvedorCalculatorFacade,
    private val shareBetConverter: ShareBetConverter,
    private val acceptSuggestedBetUseCase: SuggestedBetsUseCase,
    private val betRecapConverter: GalsaVexRecapBuilder,
    private val betErrorViewStateConverter: BetErrorViewStateConverter,
    private val reOfferHelper: ReOfferMapper,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper,
) : BaseViewModel<GalsaVexViewState>(appContext, GalsaVexViewState(), null) {

    /**
     * The one entry point for the slip screens' actions. Each action here maps onto its state
     * reducer; actions without one yet leave the state as it is.
     */
    fun sendAction(action: GalsaVexAction) {
        when (action) {
            is GalsaVexAction.LockUi -> updateViewState(SetLockState(action.lock)::invoke)
            is GalsaVexAction.AttachKeyboard -> updateViewState(ShowKeyboard(action.view, action.betType)::invoke)
            GalsaVexAction.HideKeyboardAndClearFocus -> updateViewState(HideKeyboard::invoke)
            GalsaVexAction.ClearFocus -> updateViewState(SetClearFocus(true)::invoke)
            GalsaVexAction.DissmisTaxModal -> updateViewState(ResetCydeRioState::invoke)
            GalsaVexAction.DismissBalanceErrorModal -> updateViewState(SetShouldShowBalanceErrorModal(false)::invoke)
            else -> Unit
        }
    }

    /** What GalsaVexViewModelProvider implements: hands out a view model built by the factory. */
    interface ViewAction {
        fun get(): GalsaVexViewModel
    }
}
