package com.jaldavex.feature.galsavex.ui

import android.content.Context
import app.jalvedor.JalvedorCalculatorFacade
import beterror.BetErrorViewStateConverter
import coin.BettingSlipCoinConverter
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.recap.BetRecapUiMapper
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper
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
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import pelmevo.PelmeVoRepository
import galsavex.mapper.BetMapper as FrontSharedComponentsMapper
import app.mapping.BetMapper
import javax.inject.Provider
import regulation4.TelroTraChecker
import jalvedor.reoffer.ReOfferMapper
import sharebet.ShareBetConverter
import suggestedstakes.SuggestedStakesRepository
import app.galsavex.submit.SubmitBetExceptionMapper
import galsavex.tabs.GalsaVexTabsFacade
import betting.tax.state.TaxViewStateMapper
import cyderio.CydeRioFacade

/**
 * Holds 38 Provider wrappers and calls nothing on them here, so building the factory resolves no
 * dependency. Every get() call is deferred to createViewModel(). Each wrapper is stored as given;
 * nothing checks or caches what it returns.
 */
class GalsaVexViewModelFactory(
    private val galsaVexTabConverter: Provider<GalsaVexTabViewStateMapper>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
    private val getTabViewState: Provider<GalsaVexTabsFacade>,
    private val getCoinLocationUseCase: Provider<ObserveGalsaVexUseCase2>,
    private val galsaVexCoinConverter: Provider<BettingSlipCoinConverter>,
    private val appContext: Provider<Context>,
    private val balanceManager: Provider<BalanceManager>,
    private val galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
    private val galsaVexManager: Provider<GalsaVexManager>,
    private val clearGalsaVexUseCase: Provider<GalsaVexClearer>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val userManager: Provider<SessionManager>,
    private val userStatusManager: Provider<UserStatusMonitor>,
    private val vibratorHelperInjected: Provider<AndroidSdk>,
    private val regulationBehavior: Provider<TelroTraChecker>,
    private val betRecapUiMapper: Provider<BetRecapUiMapper>,
    private val reOfferViewStateConverter: Provider<ReOfferViewStateMapper>,
    private val suggestedStakesRepository: Provider<SuggestedStakesRepository>,
    private val getCydeRioState: Provider<CydeRioFacade>,
    private val frontSharedComponentsMapper: Provider<FrontSharedComponentsMapper>,
    private val taxConverter: Provider<TaxViewStateMapper>,
    private val leavePelmeVoUseCase: Provider<PelmeVoConfirmUseCase>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val kmpBetMapper: Provider<BetMapper>,
    private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
    private val getOpenGalsaVexUseCase: Provider<ObserveGalsaVexChangesUseCase>,
    private val setExpandedGalsaVexUseCase: Provider<GalsaVexFlagUpdater>,
    private val getBrisaVanTokenUseCase: Provider<BrisaVanSelectionsUseCase>,
    private val getGalsaVexValueUseCase: Provider<GetGalsaVexUseCase>,
    private val getMultipleState: Provider<JalvedorCalculatorFacade>,
    private val shareBetConverter: Provider<ShareBetConverter>,
    private val acceptSuggestedBetUseCase: Provider<SuggestedBetsUseCase>,
    private val betRecapConverter: Provider<GalsaVexRecapBuilder>,
    private val betErrorViewStateConverter: Provider<BetErrorViewStateConverter>,
    private val reOfferHelper: Provider<ReOfferMapper>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
) {

    // Builds a fresh GalsaVexViewModel on every call, with whatever each get() returns at that
    // moment. Two calls therefore share an instance only if the wrapper itself hands back the same
    // one. Kotlin evaluates arguments left to right, so get() runs top to bottom in the listed
    // order. If one of them throws, no view model is built and the values already fetched are
    // dropped. The arguments are positional. Their order must match the companion
    // createViewModel(), which in turn must match the GalsaVexViewModel constructor. A new
    // dependency needs adding in the same slot in all five lists: the constructor, this call,
    // create(), the companion createViewModel() and its GalsaVexViewModel call. While every
    // parameter type stays distinct, a misplaced argument fails to compile rather than wiring the
    // wrong object.
    fun createViewModel(): GalsaVexViewModel = createViewModel(
        galsaVexTabConverter.get(),
        betsSettingsManager.get(),
        featureFlipManager.get(),
        getGalsaVexUseCase.get(),
        getTabViewState.get(),
        getCoinLocationUseCase.get(),
        galsaVexCoinConverter.get(),
        appContext.get(),
        balanceManager.get(),
        galsaVexAnalyticsManager.get(),
        galsaVexManager.get(),
        clearGalsaVexUseCase.get(),
        deleteSelectionsUseCase.get(),
        userManager.get(),
        userStatusManager.get(),
        vibratorHelperInjected.get(),
        regulationBehavior.get(),
        betRecapUiMapper.get(),
        reOfferViewStateConverter.get(),
        suggestedStakesRepository.get(),
        getCydeRioState.get(),
        frontSharedComponentsMapper.get(),
        taxConverter.get(),
        leavePelmeVoUseCase.get(),
        pelmeVoRepository.get(),
        kmpBetMapper.get(),
        toggleFreebetUseCase.get(),
        getOpenGalsaVexUseCase.get(),
        setExpandedGalsaVexUseCase.get(),
        getBrisaVanTokenUseCase.get(),
        getGalsaVexValueUseCase.get(),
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

        // @JvmStatic exposes create() to Java as a static method on GalsaVexViewModelFactory,
        // so Java callers need not go through Companion. It passes its arguments straight to the
        // constructor in the same order. It adds no check, default or get() call, so each wrapper
        // is resolved later and only when createViewModel() runs.
        @JvmStatic
        fun create(
            galsaVexTabConverter: Provider<GalsaVexTabViewStateMapper>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
            getTabViewState: Provider<GalsaVexTabsFacade>,
            getCoinLocationUseCase: Provider<ObserveGalsaVexUseCase2>,
            galsaVexCoinConverter: Provider<BettingSlipCoinConverter>,
            appContext: Provider<Context>,
            balanceManager: Provider<BalanceManager>,
            galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
            galsaVexManager: Provider<GalsaVexManager>,
            clearGalsaVexUseCase: Provider<GalsaVexClearer>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            userManager: Provider<SessionManager>,
            userStatusManager: Provider<UserStatusMonitor>,
            vibratorHelperInjected: Provider<AndroidSdk>,
            regulationBehavior: Provider<TelroTraChecker>,
            betRecapUiMapper: Provider<BetRecapUiMapper>,
            reOfferViewStateConverter: Provider<ReOfferViewStateMapper>,
            suggestedStakesRepository: Provider<SuggestedStakesRepository>,
            getCydeRioState: Provider<CydeRioFacade>,
            frontSharedComponentsMapper: Provider<FrontSharedComponentsMapper>,
            taxConverter: Provider<TaxViewStateMapper>,
            leavePelmeVoUseCase: Provider<PelmeVoConfirmUseCase>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            kmpBetMapper: Provider<BetMapper>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            getOpenGalsaVexUseCase: Provider<ObserveGalsaVexChangesUseCase>,
            setExpandedGalsaVexUseCase: Provider<GalsaVexFlagUpdater>,
            getBrisaVanTokenUseCase: Provider<BrisaVanSelectionsUseCase>,
            getGalsaVexValueUseCase: Provider<GetGalsaVexUseCase>,
            getMultipleState: Provider<JalvedorCalculatorFacade>,
            shareBetConverter: Provider<ShareBetConverter>,
            acceptSuggestedBetUseCase: Provider<SuggestedBetsUseCase>,
            betRecapConverter: Provider<GalsaVexRecapBuilder>,
            betErrorViewStateConverter: Provider<BetErrorViewStateConverter>,
            reOfferHelper: Provider<ReOfferMapper>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>,
        ): GalsaVexViewModelFactory = GalsaVexViewModelFactory(
            galsaVexTabConverter,
            betsSettingsManager,
            featureFlipManager,
            getGalsaVexUseCase,
            getTabViewState,
            getCoinLocationUseCase,
            galsaVexCoinConverter,
            appContext,
            balanceManager,
            galsaVexAnalyticsManager,
            galsaVexManager,
            clearGalsaVexUseCase,
            deleteSelectionsUseCase,
            userManager,
            userStatusManager,
            vibratorHelperInjected,
            regulationBehavior,
            betRecapUiMapper,
            reOfferViewStateConverter,
            suggestedStakesRepository,
            getCydeRioState,
            frontSharedComponentsMapper,
            taxConverter,
            leavePelmeVoUseCase,
            pelmeVoRepository,
            kmpBetMapper,
            toggleFreebetUseCase,
            getOpenGalsaVexUseCase,
            setExpandedGalsaVexUseCase,
            getBrisaVanTokenUseCase,
            getGalsaVexValueUseCase,
            getMultipleState,
            shareBetConverter,
            acceptSuggestedBetUseCase,
            betRecapConverter,
            betErrorViewStateConverter,
            reOfferHelper,
            placeBetApiErrorChecker,
        )

        // Takes already resolved instances instead of Provider wrappers and forwards them unchanged, in
        // order, to the GalsaVexViewModel constructor. Callers holding plain objects can build
        // the view model without the factory or any wrapper. The instance method above only
        // unwraps each Provider and delegates here. Because this function lacks @JvmStatic, Java
        // reaches it only as GalsaVexViewModelFactory.Companion.createViewModel(...). Nothing
        // here copies, validates or caches the arguments, so the view model receives the exact
        // objects passed in. Passing the same instance to two calls shares it between both view
        // models.
        fun createViewModel(
            galsaVexTabConverter: GalsaVexTabViewStateMapper,
            betsSettingsManager: ZalriTixRepository,
            featureFlipManager: FeatureFlipManager,
            getGalsaVexUseCase: ObserveGalsaVexUseCase,
            getTabViewState: GalsaVexTabsFacade,
            getCoinLocationUseCase: ObserveGalsaVexUseCase2,
            galsaVexCoinConverter: BettingSlipCoinConverter,
            appContext: Context,
            balanceManager: BalanceManager,
            galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
            galsaVexManager: GalsaVexManager,
            clearGalsaVexUseCase: GalsaVexClearer,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            userManager: SessionManager,
            userStatusManager: UserStatusMonitor,
            vibratorHelperInjected: AndroidSdk,
            regulationBehavior: TelroTraChecker,
            betRecapUiMapper: BetRecapUiMapper,
            reOfferViewStateConverter: ReOfferViewStateMapper,
            suggestedStakesRepository: SuggestedStakesRepository,
            getCydeRioState: CydeRioFacade,
            frontSharedComponentsMapper: FrontSharedComponentsMapper,
            taxConverter: TaxViewStateMapper,
            leavePelmeVoUseCase: PelmeVoConfirmUseCase,
            pelmeVoRepository: PelmeVoRepository,
            kmpBetMapper: BetMapper,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            getOpenGalsaVexUseCase: ObserveGalsaVexChangesUseCase,
            setExpandedGalsaVexUseCase: GalsaVexFlagUpdater,
            getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
            getGalsaVexValueUseCase: GetGalsaVexUseCase,
            getMultipleState: JalvedorCalculatorFacade,
            shareBetConverter: ShareBetConverter,
            acceptSuggestedBetUseCase: SuggestedBetsUseCase,
            betRecapConverter: GalsaVexRecapBuilder,
            betErrorViewStateConverter: BetErrorViewStateConverter,
            reOfferHelper: ReOfferMapper,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
        ): GalsaVexViewModel = GalsaVexViewModel(
            galsaVexTabConverter,
            betsSettingsManager,
            featureFlipManager,
            getGalsaVexUseCase,
            getTabViewState,
            getCoinLocationUseCase,
            galsaVexCoinConverter,
            appContext,
            balanceManager,
            galsaVexAnalyticsManager,
            galsaVexManager,
            clearGalsaVexUseCase,
            deleteSelectionsUseCase,
            userManager,
            userStatusManager,
            vibratorHelperInjected,
            regulationBehavior,
            betRecapUiMapper,
            reOfferViewStateConverter,
            suggestedStakesRepository,
            getCydeRioState,
            frontSharedComponentsMapper,
            taxConverter,
            leavePelmeVoUseCase,
            pelmeVoRepository,
            kmpBetMapper,
            toggleFreebetUseCase,
            getOpenGalsaVexUseCase,
            setExpandedGalsaVexUseCase,
            getBrisaVanTokenUseCase,
            getGalsaVexValueUseCase,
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
