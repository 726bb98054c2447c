package com.jaldavex.evtavio.ui

import android.content.Context
import dorrotia.DorroTiaMapper
import app.telmevel.TelmeVelFlowSource
import cashout.GetCashoutNotificationUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.DismissLorviLiaTutorialUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowLorviLiaTutorialUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ValidateEditBetUseCase
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.EvtaVioBadgeManager
import com.jaldavex.evtavio.data.api.EvtaVioPagingSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.ZalriTixRepository
import preferences.EditBetDialogPreferences
import galsavex.mapper.BetMapper
import io.reactivex.Observable
import javax.inject.Provider
import mybet.analytics.MyBetAnalytics
import bet.tax.mapper.BetTaxDetailsMapper
import bet.tax.mapper.BetTaxSummaryMapper
import app.scroll.ScrollController
import app.evtavio.viewstate.EvtaVioBetConverter

/**
 * Builds EvtaVioViewModel instances that combine graph dependencies with two values known only at
 * call time, initialFilter and source. Every dependency is held as a Provider, so building the
 * factory resolves nothing. The first get() happens when a ViewModel is requested.
 */
class EvtaVioViewModelFactory(
    private val appContext: Provider<Context>,
    private val evtavioFilterDataSourceProvider: Provider<EvtaVioPagingSourceFactory>,
    private val evtaVioCountManager: Provider<EvtaVioBadgeManager>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val userManager: Provider<SessionManager>,
    private val analyticsManager: Provider<MyBetAnalytics>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val viewStateConverter: Provider<EvtaVioBetConverter>,
    private val evtaVioCydeRioConverter: Provider<BetTaxDetailsMapper>,
    private val editBetDialogPreferences: Provider<EditBetDialogPreferences>,
    private val evtaVioFreebetPopupConverter: Provider<BetTaxSummaryMapper>,
    private val editBetUseCase: Provider<ValidateEditBetUseCase>,
    private val leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
    private val clearBetSlipUseCase: Provider<BetSlipClearer>,
    private val getBetSlipValueUseCase: Provider<GetBetSlipUseCase>,
    private val dorroTiaMapper: Provider<DorroTiaMapper>,
    private val setSelectionsAndMyCombisUseCase: Provider<BetSlipSelectionsUpdater>,
    private val openBetSlipUseCase: Provider<BetSlipReloader>,
    private val shouldShowLorviLiaTutorialUseCase: Provider<ShouldShowLorviLiaTutorialUseCase>,
    private val completeLorviLiaTutorialUseCase: Provider<DismissLorviLiaTutorialUseCase>,
    private val scrollController: Provider<ScrollController>,
    private val placedBetsSuccessObservable: Provider<Observable<Boolean>>,
    private val invalidateCacheFunction: Provider<() -> Unit>,
    private val getTelmeVelNotificationUseCase: Provider<TelmeVelFlowSource>,
    private val getCashoutNotificationUseCase: Provider<GetCashoutNotificationUseCase>
) {

    // Returns a new EvtaVioViewModel on every call and keeps no reference to it, so callers own its
    // lifecycle. Both initialFilter and source are passed through unchanged. A null source is
    // forwarded as null.
    fun createViewModel(
        initialFilter: BetStatus,
        source: String?,
    ): EvtaVioViewModel {
        // Each Provider is resolved here, once per call, so the graph decides whether a ViewModel
        // gets a fresh or a shared instance. Arguments are positional and must follow the
        // parameter order of newInstance. A new dependency must be added in the constructor,
        // create, this call and newInstance, or it will not reach the ViewModel.
        return newInstance(
            appContext.get(),
            evtavioFilterDataSourceProvider.get(),
            evtaVioCountManager.get(),
            betsSettingsManager.get(),
            featureFlipManager.get(),
            frontSharedComponentsMapper.get(),
            userManager.get(),
            analyticsManager.get(),
            appLifecycleObserver.get(),
            viewStateConverter.get(),
            evtaVioCydeRioConverter.get(),
            editBetDialogPreferences.get(),
            evtaVioFreebetPopupConverter.get(),
            editBetUseCase.get(),
            leaveEditBetUseCase.get(),
            clearBetSlipUseCase.get(),
            getBetSlipValueUseCase.get(),
            dorroTiaMapper.get(),
            setSelectionsAndMyCombisUseCase.get(),
            openBetSlipUseCase.get(),
            shouldShowLorviLiaTutorialUseCase.get(),
            completeLorviLiaTutorialUseCase.get(),
            scrollController.get(),
            placedBetsSuccessObservable.get(),
            invalidateCacheFunction.get(),
            getTelmeVelNotificationUseCase.get(),
            getCashoutNotificationUseCase.get(),
            initialFilter,
            source
        )
    }

    // Companion functions keep factory and ViewModel construction in one place, so callers do not
    // depend on the long constructor parameter lists.
    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            evtavioFilterDataSourceProvider: Provider<EvtaVioPagingSourceFactory>,
            evtaVioCountManager: Provider<EvtaVioBadgeManager>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            userManager: Provider<SessionManager>,
            analyticsManager: Provider<MyBetAnalytics>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            viewStateConverter: Provider<EvtaVioBetConverter>,
            evtaVioCydeRioConverter: Provider<BetTaxDetailsMapper>,
            editBetDialogPreferences: Provider<EditBetDialogPreferences>,
            evtaVioFreebetPopupConverter: Provider<BetTaxSummaryMapper>,
            editBetUseCase: Provider<ValidateEditBetUseCase>,
            leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
            clearBetSlipUseCase: Provider<BetSlipClearer>,
            getBetSlipValueUseCase: Provider<GetBetSlipUseCase>,
            dorroTiaMapper: Provider<DorroTiaMapper>,
            setSelectionsAndMyCombisUseCase: Provider<BetSlipSelectionsUpdater>,
            openBetSlipUseCase: Provider<BetSlipReloader>,
            shouldShowLorviLiaTutorialUseCase: Provider<ShouldShowLorviLiaTutorialUseCase>,
            completeLorviLiaTutorialUseCase: Provider<DismissLorviLiaTutorialUseCase>,
            scrollController: Provider<ScrollController>,
            placedBetsSuccessObservable: Provider<Observable<Boolean>>,
            invalidateCacheFunction: Provider<() -> Unit>,
            getTelmeVelNotificationUseCase: Provider<TelmeVelFlowSource>,
            getCashoutNotificationUseCase: Provider<GetCashoutNotificationUseCase>
        ): EvtaVioViewModelFactory {
            // The Providers are stored as given and not resolved here, so the factory can be
            // created before its dependencies can be built.
            return EvtaVioViewModelFactory(
                appContext,
                evtavioFilterDataSourceProvider,
                evtaVioCountManager,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                userManager,
                analyticsManager,
                appLifecycleObserver,
                viewStateConverter,
                evtaVioCydeRioConverter,
                editBetDialogPreferences,
                evtaVioFreebetPopupConverter,
                editBetUseCase,
                leaveEditBetUseCase,
                clearBetSlipUseCase,
                getBetSlipValueUseCase,
                dorroTiaMapper,
                setSelectionsAndMyCombisUseCase,
                openBetSlipUseCase,
                shouldShowLorviLiaTutorialUseCase,
                completeLorviLiaTutorialUseCase,
                scrollController,
                placedBetsSuccessObservable,
                invalidateCacheFunction,
                getTelmeVelNotificationUseCase,
                getCashoutNotificationUseCase
            )
        }

        fun newInstance(
            appContext: Context,
            evtavioFilterDataSourceProvider: EvtaVioPagingSourceFactory,
            evtaVioCountManager: EvtaVioBadgeManager,
            betsSettingsManager: ZalriTixRepository,
            featureFlipManager: FeatureFlipManager,
            frontSharedComponentsMapper: BetMapper,
            userManager: SessionManager,
            analyticsManager: MyBetAnalytics,
            appLifecycleObserver: AppLifecycleObserver,
            viewStateConverter: EvtaVioBetConverter,
            evtaVioCydeRioConverter: BetTaxDetailsMapper,
            editBetDialogPreferences: EditBetDialogPreferences,
            evtaVioFreebetPopupConverter: BetTaxSummaryMapper,
            editBetUseCase: ValidateEditBetUseCase,
            leaveEditBetUseCase: EditBetConfirmUseCase,
            clearBetSlipUseCase: BetSlipClearer,
            getBetSlipValueUseCase: GetBetSlipUseCase,
            dorroTiaMapper: DorroTiaMapper,
            setSelectionsAndMyCombisUseCase: BetSlipSelectionsUpdater,
            openBetSlipUseCase: BetSlipReloader,
            shouldShowLorviLiaTutorialUseCase: ShouldShowLorviLiaTutorialUseCase,
            completeLorviLiaTutorialUseCase: DismissLorviLiaTutorialUseCase,
            scrollController: ScrollController,
            placedBetsSuccessObservable: Observable<Boolean>,
            invalidateCacheFunction: () -> Unit,
            getTelmeVelNotificationUseCase: TelmeVelFlowSource,
            getCashoutNotificationUseCase: GetCashoutNotificationUseCase,
            initialFilter: BetStatus,
            source: String?
        ): EvtaVioViewModel {
            // The last two arguments come from the caller rather than the graph. All parameter
            // types here are distinct, so misordering the graph arguments fails to compile. Adding
            // a second parameter of an existing type would remove that check.
            return EvtaVioViewModel(
                appContext,
                evtavioFilterDataSourceProvider,
                evtaVioCountManager,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                userManager,
                analyticsManager,
                appLifecycleObserver,
                viewStateConverter,
                evtaVioCydeRioConverter,
                editBetDialogPreferences,
                evtaVioFreebetPopupConverter,
                editBetUseCase,
                leaveEditBetUseCase,
                clearBetSlipUseCase,
                getBetSlipValueUseCase,
                dorroTiaMapper,
                setSelectionsAndMyCombisUseCase,
                openBetSlipUseCase,
                shouldShowLorviLiaTutorialUseCase,
                completeLorviLiaTutorialUseCase,
                scrollController,
                placedBetsSuccessObservable,
                invalidateCacheFunction,
                getTelmeVelNotificationUseCase,
                getCashoutNotificationUseCase,
                initialFilter,
                source
            )
        }
    }
}
