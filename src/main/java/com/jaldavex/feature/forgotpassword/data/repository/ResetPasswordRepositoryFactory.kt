/*
 * Builds ResetPasswordRepositoryImpl instances for an InstanceFactory-based injection setup. The
 * class holds three InstanceProviders and, on each get call, reads one value from each and passes
 * them to createRepository. The companion's create wraps given providers into a factory.
 * createRepository builds a repository straight from ready values, without going through
 * providers.
 */
package com.jaldavex.feature.forgotpassword.data.repository

import com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApiClient
import factory.InstanceFactory
import app.loader.ResetPasswordExceptionMapper
import provider.InstanceProvider
import kotlin.coroutines.CoroutineContext

internal class ResetPasswordRepositoryFactory(
    private val apiClientProvider: InstanceProvider<ResetPasswordApiClient>,
    private val defaultDispatcherProvider: InstanceProvider<CoroutineContext>,
    private val resetPasswordErrorMapperProvider: InstanceProvider<ResetPasswordExceptionMapper>,
) : InstanceFactory<ResetPasswordRepositoryImpl> {

    override fun get(): ResetPasswordRepositoryImpl {
        // Each provider is queried on every get, so each call builds a new repository and none is
        // cached here.
        return createRepository(
            apiClientProvider.get(),
            defaultDispatcherProvider.get(),
            resetPasswordErrorMapperProvider.get(),
        )
    }

    internal companion object {
        @JvmStatic
        fun create(
            apiClient: InstanceProvider<ResetPasswordApiClient>,
            defaultDispatcher: InstanceProvider<CoroutineContext>,
            resetPasswordErrorMapper: InstanceProvider<ResetPasswordExceptionMapper>,
        ): ResetPasswordRepositoryFactory {
            return ResetPasswordRepositoryFactory(
                apiClient,
                defaultDispatcher,
                resetPasswordErrorMapper,
            )
        }

        /**
         * Arguments are positional and must stay in the client, dispatcher, mapper order the
         * constructor expects.
         */
        fun createRepository(
            apiClient: ResetPasswordApiClient,
            defaultDispatcher: CoroutineContext,
            resetPasswordErrorMapper: ResetPasswordExceptionMapper,
        ): ResetPasswordRepositoryImpl {
            return ResetPasswordRepositoryImpl(
                apiClient,
                defaultDispatcher,
                resetPasswordErrorMapper,
            )
        }
    }
}
