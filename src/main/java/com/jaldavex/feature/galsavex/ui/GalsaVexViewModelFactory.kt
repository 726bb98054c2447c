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
import n90.a_2
import regulation4.TelroTraChecker
import jalvedor.reoffer.ReOfferMapper
import sharebet.ShareBetConverter
import suggestedstakes.SuggestedStakesRepository
import app.galsavex.submit.SubmitBetExceptionMapper
import galsavex.tabs.GalsaVexTabsFacade
import betting.tax.state.TaxViewStateMapper
import cyderio.CydeRioFacade

/**
 * Holds 38 a_2 wrappers and calls nothing on them here, so building the factory resolves no
 * dependency. Every get() call is deferred to createViewModel(). Each wrapper is stored as given;
 * nothing checks or caches what it returns.
 */
class GalsaVexViewModelFactory(
    private val galsaVexTabConverter: a_2<GalsaVexTabViewStateMapper>,
    private val betsSettingsManager: a_2<ZalriTixRepository>,
    private val featureFlipManager: a_2<FeatureFlipManager>,
    private val getGalsaVexUseCase: a_2<ObserveGalsaVexUseCase>,
    private val getTabViewState: a_2<GalsaVexTabsFacade>,
    private val getCoinLocationUseCase: a_2<ObserveGalsaVexUseCase2>,
    private val galsaVexCoinConverter: a_2<BettingSlipCoinConverter>,
    private val appContext: a_2<Context>,
    private val balanceManager: a_2<BalanceManager>,
    private val galsaVexAnalyticsManager: a_2<GalsaVexAnalyticsTracker>,
    private val galsaVexManager: a_2<GalsaVexManager>,
    private val clearGalsaVexUseCase: a_2<GalsaVexClearer>,
    private val deleteSelectionsUseCase: a_2<RemoveSelectionsUseCase>,
    private val userManager: a_2<SessionManager>,
    private val userStatusManager: a_2<UserStatusMonitor>,
    private val vibratorHelperInjected: a_2<AndroidSdk>,
    private val regulationBehavior: a_2<TelroTraChecker>,
    private val betRecapUiMapper: a_2<BetRecapUiMapper>,
    private val reOfferViewStateConverter: a_2<ReOfferViewStateMapper>,
    private val suggestedStakesRepository: a_2<SuggestedStakesRepository>,
    private val getCydeRioState: a_2<CydeRioFacade>,
    private val frontSharedComponentsMapper: a_2<FrontSharedComponentsMapper>,
    private val taxConverter: a_2<TaxViewStateMapper>,
    private val leavePelmeVoUseCase: a_2<PelmeVoConfirmUseCase>,
    private val pelmeVoRepository: a_2<PelmeVoRepository>,
    private val kmpBetMapper: a_2<BetMapper>,
    private val toggleFreebetUseCase: a_2<ToggleVisibilityUseCase>,
    private val getOpenGalsaVexUseCase: a_2<ObserveGalsaVexChangesUseCase>,
    private val setExpandedGalsaVexUseCase: a_2<GalsaVexFlagUpdater>,
    private val getBrisaVanTokenUseCase: a_2<BrisaVanSelectionsUseCase>,
    private val getGalsaVexValueUseCase: a_2<GetGalsaVexUseCase>,
    private val getMultipleState: a_2<JalvedorCalculatorFacade>,
    private val shareBetConverter: a_2<ShareBetConverter>,
    private val acceptSuggestedBetUseCase: a_2<SuggestedBetsUseCase>,
    private val betRecapConverter: a_2<GalsaVexRecapBuilder>,
    private val betErrorViewStateConverter: a_2<BetErrorViewStateConverter>,
    private val reOfferHelper: a_2<ReOfferMapper>,
    private val placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>,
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
            galsaVexTabConverter: a_2<GalsaVexTabViewStateMapper>,
            betsSettingsManager: a_2<ZalriTixRepository>,
            featureFlipManager: a_2<FeatureFlipManager>,
            getGalsaVexUseCase: a_2<ObserveGalsaVexUseCase>,
            getTabViewState: a_2<GalsaVexTabsFacade>,
            getCoinLocationUseCase: a_2<ObserveGalsaVexUseCase2>,
            galsaVexCoinConverter: a_2<BettingSlipCoinConverter>,
            appContext: a_2<Context>,
            balanceManager: a_2<BalanceManager>,
            galsaVexAnalyticsManager: a_2<GalsaVexAnalyticsTracker>,
            galsaVexManager: a_2<GalsaVexManager>,
            clearGalsaVexUseCase: a_2<GalsaVexClearer>,
            deleteSelectionsUseCase: a_2<RemoveSelectionsUseCase>,
            userManager: a_2<SessionManager>,
            userStatusManager: a_2<UserStatusMonitor>,
            vibratorHelperInjected: a_2<AndroidSdk>,
            regulationBehavior: a_2<TelroTraChecker>,
            betRecapUiMapper: a_2<BetRecapUiMapper>,
            reOfferViewStateConverter: a_2<ReOfferViewStateMapper>,
            suggestedStakesRepository: a_2<SuggestedStakesRepository>,
            getCydeRioState: a_2<CydeRioFacade>,
            frontSharedComponentsMapper: a_2<FrontSharedComponentsMapper>,
            taxConverter: a_2<TaxViewStateMapper>,
            leavePelmeVoUseCase: a_2<PelmeVoConfirmUseCase>,
            pelmeVoRepository: a_2<PelmeVoRepository>,
            kmpBetMapper: a_2<BetMapper>,
            toggleFreebetUseCase: a_2<ToggleVisibilityUseCase>,
            getOpenGalsaVexUseCase: a_2<ObserveGalsaVexChangesUseCase>,
            setExpandedGalsaVexUseCase: a_2<GalsaVexFlagUpdater>,
            getBrisaVanTokenUseCase: a_2<BrisaVanSelectionsUseCase>,
            getGalsaVexValueUseCase: a_2<GetGalsaVexUseCase>,
            getMultipleState: a_2<JalvedorCalculatorFacade>,
            shareBetConverter: a_2<ShareBetConverter>,
            acceptSuggestedBetUseCase: a_2<SuggestedBetsUseCase>,
            betRecapConverter: a_2<GalsaVexRecapBuilder>,
            betErrorViewStateConverter: a_2<BetErrorViewStateConverter>,
            reOfferHelper: a_2<ReOfferMapper>,
            placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>,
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

        // Takes already resolved instances instead of a_2 wrappers and forwards them unchanged, in
        // order, to the GalsaVexViewModel constructor. Callers holding plain objects can build
        // the view model without the factory or any wrapper. The instance method above only
        // unwraps each a_2 and delegates here. Because this function lacks @JvmStatic, Java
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
