/*
 * Builds DigestTncViewModel instances. The DigestViewModel is only known when a screen is created,
 * so it is passed in as an argument, while the context, mapper and use case are taken from
 * Providers. createViewModel reads each provider on every call and passes everything to
 * newInstance, which calls the constructor. The companion's create only wraps the three providers
 * in a new factory.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.FetchDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestViewModel

class DigestTncViewModelDelegateFactory(
    private val context: javax.inject.Provider<@JvmSuppressWildcards Context>,
    private val viewStateConverter: javax.inject.Provider<@JvmSuppressWildcards DigestTncViewStateMapper>,
    private val validateDigestTncUseCase: javax.inject.Provider<@JvmSuppressWildcards FetchDigestUseCase>,
) {
    /**
     * Calls get on every provider each time, so whether two view models share a mapper or use case
     * depends on how those providers are bound.
     */
    fun createViewModel(digestViewModel: DigestViewModel): DigestTncViewModel {
        return newInstance(
            context.get(),
            digestViewModel,
            viewStateConverter.get(),
            validateDigestTncUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            context: javax.inject.Provider<@JvmSuppressWildcards Context>,
            viewStateConverter: javax.inject.Provider<@JvmSuppressWildcards DigestTncViewStateMapper>,
            validateDigestTncUseCase: javax.inject.Provider<@JvmSuppressWildcards FetchDigestUseCase>,
        ): DigestTncViewModelDelegateFactory =
            DigestTncViewModelDelegateFactory(context, viewStateConverter, validateDigestTncUseCase)

        fun newInstance(
            context: Context,
            digestViewModel: DigestViewModel,
            viewStateConverter: DigestTncViewStateMapper,
            validateDigestTncUseCase: FetchDigestUseCase,
        ): DigestTncViewModel =
            DigestTncViewModel(context, digestViewModel, viewStateConverter, validateDigestTncUseCase)
    }
}
