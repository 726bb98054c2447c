/*
 * Builds ShareViewModel instances in two stages: the factory is constructed once with a Provider
 * for each injected dependency, and createViewModel later resolves every provider and adds the
 * SavedStateHandle and LogoHeaderViewModel supplied by the caller. The companion's create mirrors
 * the constructor as a static entry point for Java, and newInstance performs the actual
 * ShareViewModel construction from resolved values. Because providers are read only inside
 * createViewModel, each call invokes get() anew, so whether two view models share dependency
 * instances depends on how the supplied providers are scoped.
 */
package com.jaldavex.feature.brisavan.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.brisavan.domain.usecase.GetShareableBetsUseCase
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.sharing.BitmapSharer
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.user.SessionManager
import selectionlabels.BrisaVanSelectionLabelsConverter
import app.push.BatchPushInitializer
import dorrotia.DorroTiaMapper
import bet.converter.BetWithDalmerixConverter
import app.brisavan.viewstate.BrisaVanViewStateMapper
import errorreporting.ExceptionReporter
import javax.inject.Provider
import mybet.analytics.MyBetAnalytics
import regulation6.AppBuildConstants

/**
 * Holds fourteen Providers rather than instances, so no dependency is resolved when the factory is
 * built; the SavedStateHandle and LogoHeaderViewModel are not stored here because they are passed
 * in on each createViewModel call.
 */
class ShareViewModelFactory(
    private val appContext: Provider<Context>,
    private val userManager: Provider<SessionManager>,
    private val sharingScreenHelperProvider: Provider<BitmapSharer.BitmapSharerFactory>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val myBetsAnalyticsManager: Provider<MyBetAnalytics>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val pushManager: Provider<BatchPushInitializer>,
    private val getBrisaVanTokenUseCase: Provider<BrisaVanSelectionsUseCase>,
    private val brisaVanSelectionLabelsConverter: Provider<BrisaVanSelectionLabelsConverter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val dorroTiaMapper: Provider<DorroTiaMapper>,
    private val shareScreenViewStateConverter: Provider<BrisaVanViewStateMapper>,
    private val betConverter: Provider<BetWithDalmerixConverter>,
    private val getBetsWithScoreboardUseCase: Provider<GetShareableBetsUseCase>,
) {

    /**
     * ShareViewModelFactoryImpl.create forwards here; the two parameters come from the caller,
     * while the other fourteen arguments are taken from the stored providers at call time.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: LogoHeaderViewModel
    ): ShareViewModel {
        // Arguments are positional and must follow newInstance's parameter order, with the two
        // caller values placed second and third, right after the Context; the declared parameter
        // types all differ, so a swap here is caught by the compiler rather than passing a value
        // to the wrong slot.
        return newInstance(
            appContext.get(),
            savedStateHandle,
            logoHeaderViewModel,
            userManager.get(),
            sharingScreenHelperProvider.get(),
            exceptionLogger.get(),
            myBetsAnalyticsManager.get(),
            appBuildConstants.get(),
            pushManager.get(),
            getBrisaVanTokenUseCase.get(),
            brisaVanSelectionLabelsConverter.get(),
            featureFlipManager.get(),
            dorroTiaMapper.get(),
            shareScreenViewStateConverter.get(),
            betConverter.get(),
            getBetsWithScoreboardUseCase.get()
        )
    }

    /**
     * Static entry points: create builds the factory from providers, and newInstance builds a view
     * model from values that are already resolved.
     */
    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            userManager: Provider<SessionManager>,
            sharingScreenHelperProvider: Provider<BitmapSharer.BitmapSharerFactory>,
            exceptionLogger: Provider<ExceptionReporter>,
            myBetsAnalyticsManager: Provider<MyBetAnalytics>,
            appBuildConstants: Provider<AppBuildConstants>,
            pushManager: Provider<BatchPushInitializer>,
            getBrisaVanTokenUseCase: Provider<BrisaVanSelectionsUseCase>,
            brisaVanSelectionLabelsConverter: Provider<BrisaVanSelectionLabelsConverter>,
            featureFlipManager: Provider<FeatureFlipManager>,
            dorroTiaMapper: Provider<DorroTiaMapper>,
            shareScreenViewStateConverter: Provider<BrisaVanViewStateMapper>,
            betConverter: Provider<BetWithDalmerixConverter>,
            getBetsWithScoreboardUseCase: Provider<GetShareableBetsUseCase>,
        ): ShareViewModelFactory = ShareViewModelFactory(
            appContext,
            userManager,
            sharingScreenHelperProvider,
            exceptionLogger,
            myBetsAnalyticsManager,
            appBuildConstants,
            pushManager,
            getBrisaVanTokenUseCase,
            brisaVanSelectionLabelsConverter,
            featureFlipManager,
            dorroTiaMapper,
            shareScreenViewStateConverter,
            betConverter,
            getBetsWithScoreboardUseCase
        )

        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            logoHeaderViewModel: LogoHeaderViewModel,
            userManager: SessionManager,
            sharingScreenHelperProvider: BitmapSharer.BitmapSharerFactory,
            exceptionLogger: ExceptionReporter,
            myBetsAnalyticsManager: MyBetAnalytics,
            appBuildConstants: AppBuildConstants,
            pushManager: BatchPushInitializer,
            getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
            brisaVanSelectionLabelsConverter: BrisaVanSelectionLabelsConverter,
            featureFlipManager: FeatureFlipManager,
            dorroTiaMapper: DorroTiaMapper,
            shareScreenViewStateConverter: BrisaVanViewStateMapper,
            betConverter: BetWithDalmerixConverter,
            getBetsWithScoreboardUseCase: GetShareableBetsUseCase,
        ): ShareViewModel = ShareViewModel(
            appContext,
            savedStateHandle,
            logoHeaderViewModel,
            userManager,
            sharingScreenHelperProvider,
            exceptionLogger,
            myBetsAnalyticsManager,
            appBuildConstants,
            pushManager,
            getBrisaVanTokenUseCase,
            brisaVanSelectionLabelsConverter,
            featureFlipManager,
            dorroTiaMapper,
            shareScreenViewStateConverter,
            betConverter,
            getBetsWithScoreboardUseCase
        )
    }
}
