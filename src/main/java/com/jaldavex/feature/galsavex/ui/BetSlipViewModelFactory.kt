package com.jaldavex.feature.galsavex.ui

import android.content.Context
import app.jalvedor.JalvedorCalculatorFacade
import beterror.BetErrorViewStateConverter
import coin.BettingSlipCoinConverter
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.feature.recap.BetRecapUiMapper
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipFlagUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipChangesUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase2
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.SuggestedBetsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.galsavex.ui.tab.BetSlipTabViewStateMapper
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import pelmevo.EditBetRepository
import galsavex.mapper.BetMapper as FrontSharedComponentsMapper
import app.mapping.BetMapper
import javax.inject.Provider
import regulation4.TelroTraChecker
import jalvedor.reoffer.ReOfferMapper
import sharebet.ShareBetConverter
import suggestedstakes.SuggestedStakesRepository
import app.galsavex.submit.SubmitBetExceptionMapper
import galsavex.tabs.BetSlipTabsFacade
import betting.tax.state.TaxViewStateMapper
import cyderio.TaxDetailsFacade

/**
 * Holds 38 Provider wrappers and calls nothing on them here, so building the factory resolves no
 * dependency. Every get() call is deferred to createViewModel(). Each wrapper is stored as given;
 * nothing checks or caches what it returns.
 */
class BetSlipViewModelFactory(
    private val betSlipTabConverter: Provider<BetSlipTabViewStateMapper>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
    private val getTabViewState: Provider<BetSlipTabsFacade>,
    private val getCoinLocationUseCase: Provider<ObserveBetSlipUseCase2>,
    private val betSlipCoinConverter: Provider<BettingSlipCoinConverter>,
    private val appContext: Provider<Context>,
    private val balanceManager: Provider<BalanceManager>,
    private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
    private val betSlipManager: Provider<BetSlipManager>,
    private val clearBetSlipUseCase: Provider<BetSlipClearer>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val userManager: Provider<SessionManager>,
    private val userStatusManager: Provider<UserStatusMonitor>,
    private val vibratorHelperInjected: Provider<AndroidSdk>,
    private val regulationBehavior: Provider<TelroTraChecker>,
    private val betRecapUiMapper: Provider<BetRecapUiMapper>,
    private val reOfferViewStateConverter: Provider<ReOfferViewStateMapper>,
    private val suggestedStakesRepository: Provider<SuggestedStakesRepository>,
    private val getTaxDetailsState: Provider<TaxDetailsFacade>,
    private val frontSharedComponentsMapper: Provider<FrontSharedComponentsMapper>,
    private val taxConverter: Provider<TaxViewStateMapper>,
    private val leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val kmpBetMapper: Provider<BetMapper>,
    private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
    private val getOpenBetSlipUseCase: Provider<ObserveBetSlipChangesUseCase>,
    private val setExpandedBetSlipUseCase: Provider<BetSlipFlagUpdater>,
    private val getBrisaVanTokenUseCase: Provider<BrisaVanSelectionsUseCase>,
    private val getBetSlipValueUseCase: Provider<GetBetSlipUseCase>,
    private val getMultipleState: Provider<JalvedorCalculatorFacade>,
    private val shareBetConverter: Provider<ShareBetConverter>,
    private val acceptSuggestedBetUseCase: Provider<SuggestedBetsUseCase>,
    private val betRecapConverter: Provider<BetSlipRecapBuilder>,
    private val betErrorViewStateConverter: Provider<BetErrorViewStateConverter>,
    private val reOfferHelper: Provider<ReOfferMapper>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
) {

    // Builds a fresh BetSlipViewModel on every call, with whatever each get() returns at that
    // moment. Two calls therefore share an instance only if the wrapper itself hands back the same
    // one. Kotlin evaluates arguments left to right, so get() runs top to bottom in the listed
    // order. If one of them throws, no view model is built and the values already fetched are
    // dropped. The arguments are positional. Their order must match the companion
    // createViewModel(), which in turn must match the BetSlipViewModel constructor. A new
    // dependency needs adding in the same slot in all five lists: the constructor, this call,
    // create(), the companion createViewModel() and its BetSlipViewModel call. While every
    // parameter type stays distinct, a misplaced argument fails to compile rather than wiring the
    // wrong object.
    fun createViewModel(): BetSlipViewModel = createViewModel(
        betSlipTabConverter.get(),
        betsSettingsManager.get(),
        featureFlipManager.get(),
        getBetSlipUseCase.get(),
        getTabViewState.get(),
        getCoinLocationUseCase.get(),
        betSlipCoinConverter.get(),
        appContext.get(),
        balanceManager.get(),
        betSlipAnalyticsManager.get(),
        betSlipManager.get(),
        clearBetSlipUseCase.get(),
        deleteSelectionsUseCase.get(),
        userManager.get(),
        userStatusManager.get(),
        vibratorHelperInjected.get(),
        regulationBehavior.get(),
        betRecapUiMapper.get(),
        reOfferViewStateConverter.get(),
        suggestedStakesRepository.get(),
        getTaxDetailsState.get(),
        frontSharedComponentsMapper.get(),
        taxConverter.get(),
        leaveEditBetUseCase.get(),
        editBetRepository.get(),
        kmpBetMapper.get(),
        toggleFreebetUseCase.get(),
        getOpenBetSlipUseCase.get(),
        setExpandedBetSlipUseCase.get(),
        getBrisaVanTokenUseCase.get(),
        getBetSlipValueUseCase.get(),
        getMultipleState.get(),
        shareBetConverter.get(),
        acceptSuggestedBetUseCase.get(),
        betRecapConverter.get(),
        betErrorViewStateConverter.get(),
        reOfferHelper.get(),
        placeBetApiErrorChecker.get(),
    )

    // The companion holds two plain forwarding functions and no state, so they can be called
    // without a factory instance.
    companion object {

        // @JvmStatic exposes create() to Java as a static method on BetSlipViewModelFactory,
        // so Java callers need not go through Companion. It passes its arguments straight to the
        // constructor in the same order. It adds no check, default or get() call, so each wrapper
        // is resolved later and only when createViewModel() runs.
        @JvmStatic
        fun create(
            betSlipTabConverter: Provider<BetSlipTabViewStateMapper>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
            getTabViewState: Provider<BetSlipTabsFacade>,
            getCoinLocationUseCase: Provider<ObserveBetSlipUseCase2>,
            betSlipCoinConverter: Provider<BettingSlipCoinConverter>,
            appContext: Provider<Context>,
            balanceManager: Provider<BalanceManager>,
            betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
            betSlipManager: Provider<BetSlipManager>,
            clearBetSlipUseCase: Provider<BetSlipClearer>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            userManager: Provider<SessionManager>,
            userStatusManager: Provider<UserStatusMonitor>,
            vibratorHelperInjected: Provider<AndroidSdk>,
            regulationBehavior: Provider<TelroTraChecker>,
            betRecapUiMapper: Provider<BetRecapUiMapper>,
            reOfferViewStateConverter: Provider<ReOfferViewStateMapper>,
            suggestedStakesRepository: Provider<SuggestedStakesRepository>,
            getTaxDetailsState: Provider<TaxDetailsFacade>,
            frontSharedComponentsMapper: Provider<FrontSharedComponentsMapper>,
            taxConverter: Provider<TaxViewStateMapper>,
            leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
            editBetRepository: Provider<EditBetRepository>,
            kmpBetMapper: Provider<BetMapper>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            getOpenBetSlipUseCase: Provider<ObserveBetSlipChangesUseCase>,
            setExpandedBetSlipUseCase: Provider<BetSlipFlagUpdater>,
            getBrisaVanTokenUseCase: Provider<BrisaVanSelectionsUseCase>,
            getBetSlipValueUseCase: Provider<GetBetSlipUseCase>,
            getMultipleState: Provider<JalvedorCalculatorFacade>,
            shareBetConverter: Provider<ShareBetConverter>,
            acceptSuggestedBetUseCase: Provider<SuggestedBetsUseCase>,
            betRecapConverter: Provider<BetSlipRecapBuilder>,
            betErrorViewStateConverter: Provider<BetErrorViewStateConverter>,
            reOfferHelper: Provider<ReOfferMapper>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
        ): BetSlipViewModelFactory = BetSlipViewModelFactory(
            betSlipTabConverter,
            betsSettingsManager,
            featureFlipManager,
            getBetSlipUseCase,
            getTabViewState,
            getCoinLocationUseCase,
            betSlipCoinConverter,
            appContext,
            balanceManager,
            betSlipAnalyticsManager,
            betSlipManager,
            clearBetSlipUseCase,
            deleteSelectionsUseCase,
            userManager,
            userStatusManager,
            vibratorHelperInjected,
            regulationBehavior,
            betRecapUiMapper,
            reOfferViewStateConverter,
            suggestedStakesRepository,
            getTaxDetailsState,
            frontSharedComponentsMapper,
            taxConverter,
            leaveEditBetUseCase,
            editBetRepository,
            kmpBetMapper,
            toggleFreebetUseCase,
            getOpenBetSlipUseCase,
            setExpandedBetSlipUseCase,
            getBrisaVanTokenUseCase,
            getBetSlipValueUseCase,
            getMultipleState,
            shareBetConverter,
            acceptSuggestedBetUseCase,
            betRecapConverter,
            betErrorViewStateConverter,
            reOfferHelper,
            placeBetApiErrorChecker,
        )

        // Takes already resolved instances instead of Provider wrappers and forwards them unchanged, in
        // order, to the BetSlipViewModel constructor. Callers holding plain objects can build
        // the view model without the factory or any wrapper. The instance method above only
        // unwraps each Provider and delegates here. Because this function lacks @JvmStatic, Java
        // reaches it only as BetSlipViewModelFactory.Companion.createViewModel(...). Nothing
        // here copies, validates or caches the arguments, so the view model receives the exact
        // objects passed in. Passing the same instance to two calls shares it between both view
        // models.
        fun createViewModel(
            betSlipTabConverter: BetSlipTabViewStateMapper,
            betsSettingsManager: ZalriTixRepository,
            featureFlipManager: FeatureFlipManager,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            getTabViewState: BetSlipTabsFacade,
            getCoinLocationUseCase: ObserveBetSlipUseCase2,
            betSlipCoinConverter: BettingSlipCoinConverter,
            appContext: Context,
            balanceManager: BalanceManager,
            betSlipAnalyticsManager: BetSlipAnalyticsTracker,
            betSlipManager: BetSlipManager,
            clearBetSlipUseCase: BetSlipClearer,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            userManager: SessionManager,
            userStatusManager: UserStatusMonitor,
            vibratorHelperInjected: AndroidSdk,
            regulationBehavior: TelroTraChecker,
            betRecapUiMapper: BetRecapUiMapper,
            reOfferViewStateConverter: ReOfferViewStateMapper,
            suggestedStakesRepository: SuggestedStakesRepository,
            getTaxDetailsState: TaxDetailsFacade,
            frontSharedComponentsMapper: FrontSharedComponentsMapper,
            taxConverter: TaxViewStateMapper,
            leaveEditBetUseCase: EditBetConfirmUseCase,
            editBetRepository: EditBetRepository,
            kmpBetMapper: BetMapper,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            getOpenBetSlipUseCase: ObserveBetSlipChangesUseCase,
            setExpandedBetSlipUseCase: BetSlipFlagUpdater,
            getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
            getBetSlipValueUseCase: GetBetSlipUseCase,
            getMultipleState: JalvedorCalculatorFacade,
            shareBetConverter: ShareBetConverter,
            acceptSuggestedBetUseCase: SuggestedBetsUseCase,
            betRecapConverter: BetSlipRecapBuilder,
            betErrorViewStateConverter: BetErrorViewStateConverter,
            reOfferHelper: ReOfferMapper,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
        ): BetSlipViewModel = BetSlipViewModel(
            betSlipTabConverter,
            betsSettingsManager,
            featureFlipManager,
            getBetSlipUseCase,
            getTabViewState,
            getCoinLocationUseCase,
            betSlipCoinConverter,
            appContext,
            balanceManager,
            betSlipAnalyticsManager,
            betSlipManager,
            clearBetSlipUseCase,
            deleteSelectionsUseCase,
            userManager,
            userStatusManager,
            vibratorHelperInjected,
            regulationBehavior,
            betRecapUiMapper,
            reOfferViewStateConverter,
            suggestedStakesRepository,
            getTaxDetailsState,
            frontSharedComponentsMapper,
            taxConverter,
            leaveEditBetUseCase,
            editBetRepository,
            kmpBetMapper,
            toggleFreebetUseCase,
            getOpenBetSlipUseCase,
            setExpandedBetSlipUseCase,
            getBrisaVanTokenUseCase,
            getBetSlipValueUseCase,
            getMultipleState,
            shareBetConverter,
            acceptSuggestedBetUseCase,
            betRecapConverter,
            betErrorViewStateConverter,
            reOfferHelper,
            placeBetApiErrorChecker,
        )
    }
}
