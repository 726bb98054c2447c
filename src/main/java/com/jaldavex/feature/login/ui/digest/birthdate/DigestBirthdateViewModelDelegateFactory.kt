/*
 * Builds DigestBirthdateViewModel instances that need a DigestViewModel given at call time, while
 * their other dependencies come from injected Providers. createViewModel resolves the three
 * Providers and hands everything to newInstance, which calls the constructor. create only wraps
 * the Providers in a new factory. Because get() runs on every creation, whether two view models
 * share a context, validator or use case depends on how those Providers are bound.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import android.content.Context
import app.age.BirthDateValidator
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import javax.inject.Provider

internal class DigestBirthdateViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val validateBirthdateUseCase: Provider<BirthDateValidator>,
    private val validateDigestBirthdateUseCase: Provider<SubmitDigestUseCase>
) {
    /**
     * The parent DigestViewModel is the one argument not injected, so each call can attach the new
     * view model to a different parent.
     */
    fun createViewModel(
        digestViewModel: DigestViewModel
    ): DigestBirthdateViewModel {
        return newInstance(
            appContext = appContext.get(),
            digestViewModel = digestViewModel,
            validateBirthdateUseCase = validateBirthdateUseCase.get(),
            validateDigestBirthdateUseCase = validateDigestBirthdateUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateBirthdateUseCase: Provider<BirthDateValidator>,
            validateDigestBirthdateUseCase: Provider<SubmitDigestUseCase>
        ): DigestBirthdateViewModelDelegateFactory = DigestBirthdateViewModelDelegateFactory(
            appContext,
            validateBirthdateUseCase,
            validateDigestBirthdateUseCase
        )

        /**
         * Takes already resolved values and passes them in constructor order: context, parent view
         * model, birthdate validator, submit use case.
         */
        fun newInstance(
            appContext: Context,
            digestViewModel: DigestViewModel,
            validateBirthdateUseCase: BirthDateValidator,
            validateDigestBirthdateUseCase: SubmitDigestUseCase
        ): DigestBirthdateViewModel = DigestBirthdateViewModel(
            appContext,
            digestViewModel,
            validateBirthdateUseCase,
            validateDigestBirthdateUseCase
        )
    }
}
