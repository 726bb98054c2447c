/*
 * Builds a MyBetsViewModel from twenty-seven injected dependencies plus two values known only when
 * the screen opens: the starting BetStatus filter and a nullable source string. The factory stores
 * a javax.inject Provider for each dependency and resolves none of them until createViewModel
 * runs. That method calls get() on every provider, then hands the resolved objects and the two
 * runtime values to newInstance, which calls the MyBetsViewModel constructor. The companion's
 * create builds the factory itself from the same providers. All four parameter lists use one fixed
 * order, so adding, removing or reordering a dependency means editing all four together.
 */
package com.jaldavex.evtavio.ui

import android.content.Context
import dorrotia.DorroTiaMapper
import app.telmevel.BetCancellationFlowSource
import cashout.GetCashoutNotificationUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.DismissCopyBetTutorialUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowCopyBetTutorialUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ValidateEditBetUseCase
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.MyBetsBadgeManager
import com.jaldavex.evtavio.data.api.MyBetsPagingSourceFactory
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
import app.evtavio.viewstate.MyBetsBetConverter

/**
 * Each field is a Provider rather than the object itself, so nothing is resolved when the factory
 * is built; each dependency is fetched only when a view model is created. Whether two view models
 * share an instance or get fresh ones depends on how each provider is bound, not on this class.
 * The field names are not always the names of their types, so match dependencies by type and
 * position rather than by name.
 */
class MyBetsViewModelFactory(
    private val appContext: Provider<Context>,
    private val myBetsFilterDataSourceProvider: Provider<MyBetsPagingSourceFactory>,
    private val myBetsCountManager: Provider<MyBetsBadgeManager>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val userManager: Provider<SessionManager>,
    private val analyticsManager: Provider<MyBetAnalytics>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val viewStateConverter: Provider<MyBetsBetConverter>,
    private val myBetsTaxDetailsConverter: Provider<BetTaxDetailsMapper>,
    private val editBetDialogPreferences: Provider<EditBetDialogPreferences>,
    private val myBetsFreebetPopupConverter: Provider<BetTaxSummaryMapper>,
    private val editBetUseCase: Provider<ValidateEditBetUseCase>,
    private val leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
    private val clearBetSlipUseCase: Provider<BetSlipClearer>,
    private val getBetSlipValueUseCase: Provider<GetBetSlipUseCase>,
    private val dorroTiaMapper: Provider<DorroTiaMapper>,
    private val setSelectionsAndMyCombisUseCase: Provider<BetSlipSelectionsUpdater>,
    private val openBetSlipUseCase: Provider<BetSlipReloader>,
    private val shouldShowCopyBetTutorialUseCase: Provider<ShouldShowCopyBetTutorialUseCase>,
    private val completeCopyBetTutorialUseCase: Provider<DismissCopyBetTutorialUseCase>,
    private val scrollController: Provider<ScrollController>,
    private val placedBetsSuccessObservable: Provider<Observable<Boolean>>,
    private val invalidateCacheFunction: Provider<() -> Unit>,
    private val getBetCancellationNotificationUseCase: Provider<BetCancellationFlowSource>,
    private val getCashoutNotificationUseCase: Provider<GetCashoutNotificationUseCase>
) {

    // Resolves every provider once per call and returns a new MyBetsViewModel, so each screen or
    // filter gets its own view model built from whatever the providers return at that moment.
    // initialFilter and source are passed through unchanged; a null source reaches the view model
    // as null. Nothing is subscribed, invoked or cached here. For example,
    // placedBetsSuccessObservable is only handed on, and invalidateCacheFunction is passed as a
    // function value without being called.
    fun createViewModel(
        initialFilter: BetStatus,
        source: String?,
    ): MyBetsViewModel {
        // The arguments are positional and must follow newInstance's order exactly: the
        // twenty-seven resolved dependencies first, then initialFilter and then source last. A
        // provider whose get() throws stops creation here, before any view model is constructed.
        return newInstance(
            appContext.get(),
            myBetsFilterDataSourceProvider.get(),
            myBetsCountManager.get(),
            betsSettingsManager.get(),
            featureFlipManager.get(),
            frontSharedComponentsMapper.get(),
            userManager.get(),
            analyticsManager.get(),
            appLifecycleObserver.get(),
            viewStateConverter.get(),
            myBetsTaxDetailsConverter.get(),
            editBetDialogPreferences.get(),
            myBetsFreebetPopupConverter.get(),
            editBetUseCase.get(),
            leaveEditBetUseCase.get(),
            clearBetSlipUseCase.get(),
            getBetSlipValueUseCase.get(),
            dorroTiaMapper.get(),
            setSelectionsAndMyCombisUseCase.get(),
            openBetSlipUseCase.get(),
            shouldShowCopyBetTutorialUseCase.get(),
            completeCopyBetTutorialUseCase.get(),
            scrollController.get(),
            placedBetsSuccessObservable.get(),
            invalidateCacheFunction.get(),
            getBetCancellationNotificationUseCase.get(),
            getCashoutNotificationUseCase.get(),
            initialFilter,
            source
        )
    }

    // Two static entry points: create builds the factory from providers, and newInstance builds
    // the view model from objects that are already resolved.
    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            myBetsFilterDataSourceProvider: Provider<MyBetsPagingSourceFactory>,
            myBetsCountManager: Provider<MyBetsBadgeManager>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            userManager: Provider<SessionManager>,
            analyticsManager: Provider<MyBetAnalytics>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            viewStateConverter: Provider<MyBetsBetConverter>,
            myBetsTaxDetailsConverter: Provider<BetTaxDetailsMapper>,
            editBetDialogPreferences: Provider<EditBetDialogPreferences>,
            myBetsFreebetPopupConverter: Provider<BetTaxSummaryMapper>,
            editBetUseCase: Provider<ValidateEditBetUseCase>,
            leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
            clearBetSlipUseCase: Provider<BetSlipClearer>,
            getBetSlipValueUseCase: Provider<GetBetSlipUseCase>,
            dorroTiaMapper: Provider<DorroTiaMapper>,
            setSelectionsAndMyCombisUseCase: Provider<BetSlipSelectionsUpdater>,
            openBetSlipUseCase: Provider<BetSlipReloader>,
            shouldShowCopyBetTutorialUseCase: Provider<ShouldShowCopyBetTutorialUseCase>,
            completeCopyBetTutorialUseCase: Provider<DismissCopyBetTutorialUseCase>,
            scrollController: Provider<ScrollController>,
            placedBetsSuccessObservable: Provider<Observable<Boolean>>,
            invalidateCacheFunction: Provider<() -> Unit>,
            getBetCancellationNotificationUseCase: Provider<BetCancellationFlowSource>,
            getCashoutNotificationUseCase: Provider<GetCashoutNotificationUseCase>
        ): MyBetsViewModelFactory {
            // Forwards each provider unchanged into the matching constructor slot, so no
            // dependency is resolved when the factory is created.
            return MyBetsViewModelFactory(
                appContext,
                myBetsFilterDataSourceProvider,
                myBetsCountManager,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                userManager,
                analyticsManager,
                appLifecycleObserver,
                viewStateConverter,
                myBetsTaxDetailsConverter,
                editBetDialogPreferences,
                myBetsFreebetPopupConverter,
                editBetUseCase,
                leaveEditBetUseCase,
                clearBetSlipUseCase,
                getBetSlipValueUseCase,
                dorroTiaMapper,
                setSelectionsAndMyCombisUseCase,
                openBetSlipUseCase,
                shouldShowCopyBetTutorialUseCase,
                completeCopyBetTutorialUseCase,
                scrollController,
                placedBetsSuccessObservable,
                invalidateCacheFunction,
                getBetCancellationNotificationUseCase,
                getCashoutNotificationUseCase
            )
        }

        fun newInstance(
            appContext: Context,
            myBetsFilterDataSourceProvider: MyBetsPagingSourceFactory,
            myBetsCountManager: MyBetsBadgeManager,
            betsSettingsManager: ZalriTixRepository,
            featureFlipManager: FeatureFlipManager,
            frontSharedComponentsMapper: BetMapper,
            userManager: SessionManager,
            analyticsManager: MyBetAnalytics,
            appLifecycleObserver: AppLifecycleObserver,
            viewStateConverter: MyBetsBetConverter,
            myBetsTaxDetailsConverter: BetTaxDetailsMapper,
            editBetDialogPreferences: EditBetDialogPreferences,
            myBetsFreebetPopupConverter: BetTaxSummaryMapper,
            editBetUseCase: ValidateEditBetUseCase,
            leaveEditBetUseCase: EditBetConfirmUseCase,
            clearBetSlipUseCase: BetSlipClearer,
            getBetSlipValueUseCase: GetBetSlipUseCase,
            dorroTiaMapper: DorroTiaMapper,
            setSelectionsAndMyCombisUseCase: BetSlipSelectionsUpdater,
            openBetSlipUseCase: BetSlipReloader,
            shouldShowCopyBetTutorialUseCase: ShouldShowCopyBetTutorialUseCase,
            completeCopyBetTutorialUseCase: DismissCopyBetTutorialUseCase,
            scrollController: ScrollController,
            placedBetsSuccessObservable: Observable<Boolean>,
            invalidateCacheFunction: () -> Unit,
            getBetCancellationNotificationUseCase: BetCancellationFlowSource,
            getCashoutNotificationUseCase: GetCashoutNotificationUseCase,
            initialFilter: BetStatus,
            source: String?
        ): MyBetsViewModel {
            // Passes all twenty-nine values to the MyBetsViewModel constructor in the same order
            // they arrived. Any change to the constructor's signature must be mirrored here, in
            // createViewModel, in the class constructor and in create.
            return MyBetsViewModel(
                appContext,
                myBetsFilterDataSourceProvider,
                myBetsCountManager,
                betsSettingsManager,
                featureFlipManager,
                frontSharedComponentsMapper,
                userManager,
                analyticsManager,
                appLifecycleObserver,
                viewStateConverter,
                myBetsTaxDetailsConverter,
                editBetDialogPreferences,
                myBetsFreebetPopupConverter,
                editBetUseCase,
                leaveEditBetUseCase,
                clearBetSlipUseCase,
                getBetSlipValueUseCase,
                dorroTiaMapper,
                setSelectionsAndMyCombisUseCase,
                openBetSlipUseCase,
                shouldShowCopyBetTutorialUseCase,
                completeCopyBetTutorialUseCase,
                scrollController,
                placedBetsSuccessObservable,
                invalidateCacheFunction,
                getBetCancellationNotificationUseCase,
                getCashoutNotificationUseCase,
                initialFilter,
                source
            )
        }
    }
}
