/*
 * Builds WinningsViewModel instances in two stages. The companion create call stores twelve
 * javax.inject.Provider references without resolving any of them. Later, the instance
 * createViewModel resolves each provider and adds the two per-screen arguments from its caller. It
 * then hands everything to the companion createViewModel overload, which calls the
 * WinningsViewModel constructor. Providers are resolved on every call, so whether two view models
 * share a dependency depends on how each provider was bound, not on this class.
 */
package com.jaldavex.feature.winnings.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.sdk.sharing.ImageSharer
import com.jaldavex.sdk.sharing.ViewScreenshotter
import com.jaldavex.toolbar.LogoHeaderViewModel
import errorreporting.ExceptionReporter
import regulation6.AppBuildConstants
import app.push.BatchPushInitializer
import app.winning.analytics.WinningAnalytics
import com.jaldavex.feature.winnings.ui.amount.WinningsAmountMapper
import domain.AcknowledgeWinningsUseCase
import domain.GetWinningsUseCase
import domain.ValidateWinningsUseCase

/**
 * Holds every WinningsViewModel dependency except the per-screen SavedStateHandle and
 * LogoHeaderViewModel. Each is wrapped in javax.inject.Provider and read with get() only when a view model is
 * built.
 */
class WinningsViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val getWinningsUseCase: javax.inject.Provider<GetWinningsUseCase>,
    private val validateWinningsUseCase: javax.inject.Provider<ValidateWinningsUseCase>,
    private val converter: javax.inject.Provider<WinningsStateMapper>,
    private val amountConverter: javax.inject.Provider<WinningsAmountMapper>,
    private val analyticsManager: javax.inject.Provider<WinningAnalytics>,
    private val exceptionLogger: javax.inject.Provider<ExceptionReporter>,
    private val sharingScreenHelperProvider: javax.inject.Provider<ImageSharer.ImageSharerFactory>,
    private val appBuildConstants: javax.inject.Provider<AppBuildConstants>,
    private val pushManager: javax.inject.Provider<BatchPushInitializer>,
    private val acknowledgeWinningsUseCase: javax.inject.Provider<AcknowledgeWinningsUseCase>,
    private val screenCapturer: javax.inject.Provider<ViewScreenshotter>
) {
    /**
     * DelegatingWinningsViewModelFactory.create forwards here. Both arguments are passed straight
     * through, and only the twelve stored dependencies come from providers.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: LogoHeaderViewModel,
    ): WinningsViewModel {
        // Named arguments bind each resolved value to the overload's parameter by name, so adding
        // or reordering a parameter there cannot silently shift values between slots. Providers
        // are resolved in the listed order. If one throws from get(), the later ones are not
        // resolved, no view model is created and the exception reaches the caller.
        return createViewModel(
            appContext = appContext.get(),
            getWinningsUseCase = getWinningsUseCase.get(),
            validateWinningsUseCase = validateWinningsUseCase.get(),
            converter = converter.get(),
            amountConverter = amountConverter.get(),
            analyticsManager = analyticsManager.get(),
            exceptionLogger = exceptionLogger.get(),
            sharingScreenHelperProvider = sharingScreenHelperProvider.get(),
            appBuildConstants = appBuildConstants.get(),
            pushManager = pushManager.get(),
            acknowledgeWinningsUseCase = acknowledgeWinningsUseCase.get(),
            savedStateHandle = savedStateHandle,
            logoHeaderViewModel = logoHeaderViewModel,
            screenCapturer = screenCapturer.get()
        )
    }

    /**
     * Holds only factory functions and keeps no state, so every result depends solely on the
     * arguments passed.
     */
    companion object {
        /**
         * JvmStatic lets Java callers reach this as a static WinningsViewModelFactory.create
         * without going through the Companion instance. It only stores the providers in a new
         * factory, so calling it resolves nothing and can run before any dependency is ready.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            getWinningsUseCase: javax.inject.Provider<GetWinningsUseCase>,
            validateWinningsUseCase: javax.inject.Provider<ValidateWinningsUseCase>,
            converter: javax.inject.Provider<WinningsStateMapper>,
            amountConverter: javax.inject.Provider<WinningsAmountMapper>,
            analyticsManager: javax.inject.Provider<WinningAnalytics>,
            exceptionLogger: javax.inject.Provider<ExceptionReporter>,
            sharingScreenHelperProvider: javax.inject.Provider<ImageSharer.ImageSharerFactory>,
            appBuildConstants: javax.inject.Provider<AppBuildConstants>,
            pushManager: javax.inject.Provider<BatchPushInitializer>,
            acknowledgeWinningsUseCase: javax.inject.Provider<AcknowledgeWinningsUseCase>,
            screenCapturer: javax.inject.Provider<ViewScreenshotter>
        ): WinningsViewModelFactory {
            // The provider objects themselves are stored rather than their values, so every later
            // createViewModel call reads from these same providers.
            return WinningsViewModelFactory(
                appContext = appContext,
                getWinningsUseCase = getWinningsUseCase,
                validateWinningsUseCase = validateWinningsUseCase,
                converter = converter,
                amountConverter = amountConverter,
                analyticsManager = analyticsManager,
                exceptionLogger = exceptionLogger,
                sharingScreenHelperProvider = sharingScreenHelperProvider,
                appBuildConstants = appBuildConstants,
                pushManager = pushManager,
                acknowledgeWinningsUseCase = acknowledgeWinningsUseCase,
                screenCapturer = screenCapturer
            )
        }

        /**
         * Overload taking plain values, so a view model can be built without any javax.inject.Provider wrappers.
         */
        fun createViewModel(
            appContext: Context,
            getWinningsUseCase: GetWinningsUseCase,
            validateWinningsUseCase: ValidateWinningsUseCase,
            converter: WinningsStateMapper,
            amountConverter: WinningsAmountMapper,
            analyticsManager: WinningAnalytics,
            exceptionLogger: ExceptionReporter,
            sharingScreenHelperProvider: ImageSharer.ImageSharerFactory,
            appBuildConstants: AppBuildConstants,
            pushManager: BatchPushInitializer,
            acknowledgeWinningsUseCase: AcknowledgeWinningsUseCase,
            savedStateHandle: SavedStateHandle,
            logoHeaderViewModel: LogoHeaderViewModel,
            screenCapturer: ViewScreenshotter
        ): WinningsViewModel {
            // These arguments are positional, so this list must follow the WinningsViewModel
            // constructor's parameter order, with savedStateHandle and logoHeaderViewModel between
            // acknowledgeWinningsUseCase and screenCapturer. Every call builds a new view model
            // from the values given.
            return WinningsViewModel(
                appContext,
                getWinningsUseCase,
                validateWinningsUseCase,
                converter,
                amountConverter,
                analyticsManager,
                exceptionLogger,
                sharingScreenHelperProvider,
                appBuildConstants,
                pushManager,
                acknowledgeWinningsUseCase,
                savedStateHandle,
                logoHeaderViewModel,
                screenCapturer
            )
        }
    }
}
