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
 * LogoHeaderViewModel. Each is wrapped in n90.a_2 and read with get() only when a view model is
 * built.
 */
class WinningsViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val getWinningsUseCase: n90.a_2<GetWinningsUseCase>,
    private val validateWinningsUseCase: n90.a_2<ValidateWinningsUseCase>,
    private val converter: n90.a_2<WinningsStateMapper>,
    private val amountConverter: n90.a_2<WinningsAmountMapper>,
    private val analyticsManager: n90.a_2<WinningAnalytics>,
    private val exceptionLogger: n90.a_2<ExceptionReporter>,
    private val sharingScreenHelperProvider: n90.a_2<ImageSharer.ImageSharerFactory>,
    private val appBuildConstants: n90.a_2<AppBuildConstants>,
    private val pushManager: n90.a_2<BatchPushInitializer>,
    private val acknowledgeWinningsUseCase: n90.a_2<AcknowledgeWinningsUseCase>,
    private val screenCapturer: n90.a_2<ViewScreenshotter>
) {
    /**
     * Builds one WinningsViewModel per screen. The caller supplies the state handle and header
     * view model, and every other argument is fetched again through get() on each call.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: LogoHeaderViewModel,
    ): WinningsViewModel {
        // Named arguments let this list follow the field order, while the overload below takes the
        // per-screen values before screenCapturer.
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

    companion object {
        /**
         * JvmStatic lets Java call create as a static method on the class, not only through
         * Companion.
         */
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            getWinningsUseCase: n90.a_2<GetWinningsUseCase>,
            validateWinningsUseCase: n90.a_2<ValidateWinningsUseCase>,
            converter: n90.a_2<WinningsStateMapper>,
            amountConverter: n90.a_2<WinningsAmountMapper>,
            analyticsManager: n90.a_2<WinningAnalytics>,
            exceptionLogger: n90.a_2<ExceptionReporter>,
            sharingScreenHelperProvider: n90.a_2<ImageSharer.ImageSharerFactory>,
            appBuildConstants: n90.a_2<AppBuildConstants>,
            pushManager: n90.a_2<BatchPushInitializer>,
            acknowledgeWinningsUseCase: n90.a_2<AcknowledgeWinningsUseCase>,
            screenCapturer: n90.a_2<ViewScreenshotter>
        ): WinningsViewModelFactory {
            // Only stores the wrappers and calls no get(), so building the factory resolves no
            // dependency.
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
         * Overload taking plain values, so a view model can be built without any n90.a_2 wrappers.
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
            // Arguments here are positional, so their order must match the WinningsViewModel
            // constructor. savedStateHandle and logoHeaderViewModel come before screenCapturer.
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
