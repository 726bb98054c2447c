/*
 * Builds ResetPasswordApiClient instances in the Dagger factory style from three providers. create
 * wraps the providers in a factory, and get resolves them. newInstance does the actual
 * construction, so callers can also build a client from plain values.
 */
package com.jaldavex.feature.forgotpassword.data.api

import dagger.internal.Factory
import javax.inject.Provider
import forgotpassword.parser.ResetPasswordErrorParser
import retrofit2.Retrofit
import kotlin.coroutines.CoroutineContext

internal class ResetPasswordApiFactory(
    private val kongRetrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineContext>,
    private val resetPasswordErrorDtoMapper: Provider<ResetPasswordErrorParser>
) : Factory<ResetPasswordApiClient> {

    /**
     * Each call reads every provider anew and builds a new client, so any reuse depends on what
     * the providers return.
     */
    override fun get(): ResetPasswordApiClient = newInstance(
        kongRetrofit.get(),
        ioDispatcher.get(),
        resetPasswordErrorDtoMapper.get()
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            kongRetrofit: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineContext>,
            resetPasswordErrorDtoMapper: Provider<ResetPasswordErrorParser>
        ): ResetPasswordApiFactory = ResetPasswordApiFactory(kongRetrofit, ioDispatcher, resetPasswordErrorDtoMapper)

        fun newInstance(
            kongRetrofit: Retrofit,
            ioDispatcher: CoroutineContext,
            resetPasswordErrorDtoMapper: ResetPasswordErrorParser
        ): ResetPasswordApiClient = ResetPasswordApiClient(kongRetrofit, ioDispatcher, resetPasswordErrorDtoMapper)
    }
}
