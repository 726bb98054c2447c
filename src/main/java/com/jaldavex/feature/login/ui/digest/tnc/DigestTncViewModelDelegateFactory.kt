package com.jaldavex.feature.login.ui.digest.tnc

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.FetchDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestViewModel

/**
 * Dependencies are resolved with get() on every createViewModel call. Only digestViewModel comes
 * from the caller, per destination.
 */
class DigestTncViewModelDelegateFactory(
    private val context: n90.a_2<@JvmSuppressWildcards Context>,
    private val viewStateConverter: n90.a_2<@JvmSuppressWildcards DigestTncViewStateMapper>,
    private val validateDigestTncUseCase: n90.a_2<@JvmSuppressWildcards FetchDigestUseCase>,
) {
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
            context: n90.a_2<@JvmSuppressWildcards Context>,
            viewStateConverter: n90.a_2<@JvmSuppressWildcards DigestTncViewStateMapper>,
            validateDigestTncUseCase: n90.a_2<@JvmSuppressWildcards FetchDigestUseCase>,
        ): DigestTncViewModelDelegateFactory =
            DigestTncViewModelDelegateFactory(context, viewStateConverter, validateDigestTncUseCase)

        /**
         * This is a plain constructor call with no lookups, so callers pass already resolved
         * dependencies.
         */
        fun newInstance(
            context: Context,
            digestViewModel: DigestViewModel,
            viewStateConverter: DigestTncViewStateMapper,
            validateDigestTncUseCase: FetchDigestUseCase,
        ): DigestTncViewModel =
            DigestTncViewModel(context, digestViewModel, viewStateConverter, validateDigestTncUseCase)
    }
}
