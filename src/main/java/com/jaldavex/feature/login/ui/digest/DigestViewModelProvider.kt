/*
 * Builds DigestViewModel instances from injected javax.inject Providers. The constructor only
 * stores the six Providers; provideDigestViewModel resolves each with get() at call time and
 * passes the results to createDigestViewModel, which constructs a new DigestViewModel. The static
 * create mirrors the constructor for generated code.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.user.status.UserStatusHandler
import javax.inject.Provider

/**
 * Holding Providers instead of instances defers resolving each dependency until a view model is
 * actually requested.
 */
class DigestViewModelProvider(
    private val appContext: Provider<Context>,
    private val observeDigestUseCase: Provider<ObserveDigestUseCase>,
    private val restrictedPopupManager: Provider<UserStatusHandler>,
    private val loggingInHandledUseCase: Provider<ObserveLoginUseCase>,
    private val setDigestStateUseCase: Provider<DigestStateHandler>,
    private val viewStateConverter: Provider<DigestViewStateMapper>
) {

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            observeDigestUseCase: Provider<ObserveDigestUseCase>,
            restrictedPopupManager: Provider<UserStatusHandler>,
            loggingInHandledUseCase: Provider<ObserveLoginUseCase>,
            setDigestStateUseCase: Provider<DigestStateHandler>,
            viewStateConverter: Provider<DigestViewStateMapper>
        ) =
            DigestViewModelProvider(
                appContext,
                observeDigestUseCase,
                restrictedPopupManager,
                loggingInHandledUseCase,
                setDigestStateUseCase,
                viewStateConverter
            )

        /**
         * Arguments are forwarded positionally, so their order here must match the DigestViewModel
         * constructor's parameter order.
         */
        fun createDigestViewModel(
            appContext: Context,
            observeDigestUseCase: ObserveDigestUseCase,
            restrictedPopupManager: UserStatusHandler,
            loggingInHandledUseCase: ObserveLoginUseCase,
            setDigestStateUseCase: DigestStateHandler,
            viewStateConverter: DigestViewStateMapper
        ) =
            DigestViewModel(
                appContext,
                observeDigestUseCase,
                restrictedPopupManager,
                loggingInHandledUseCase,
                setDigestStateUseCase,
                viewStateConverter
            )
    }

    fun provideDigestViewModel(): DigestViewModel {
        // Every call resolves all six Providers again, so whether dependencies are shared between
        // view models depends on how each Provider is scoped.
        return createDigestViewModel(
            appContext.get(),
            observeDigestUseCase.get(),
            restrictedPopupManager.get(),
            loggingInHandledUseCase.get(),
            setDigestStateUseCase.get(),
            viewStateConverter.get()
        )
    }
}
