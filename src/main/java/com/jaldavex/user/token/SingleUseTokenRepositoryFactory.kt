/*
 * Dagger factory for SingleUseTokenRepository. get() resolves all three Providers on every call
 * and passes them to createRepository, so each call yields a new repository.
 */
package com.jaldavex.user.token

import kotlin.coroutines.CoroutineContext
import vu.UserTokenApiClient
import wu.TokenExchangeMapper

class SingleUseTokenRepositoryFactory(
    private val userTokenApiClient: javax.inject.Provider<UserTokenApiClient>,
    private val tokenExchangeMapper: javax.inject.Provider<TokenExchangeMapper>,
    private val dispatcherIo: javax.inject.Provider<CoroutineContext>
) : dagger.internal.Factory<SingleUseTokenRepository> {

    /**
     * Each Provider is queried anew per call, in declaration order.
     */
    override fun get(): SingleUseTokenRepository = createRepository(
        userTokenApiClient.get(),
        tokenExchangeMapper.get(),
        dispatcherIo.get()
    )

    companion object {

        // @JvmStatic lets Java callers obtain the factory without going through the companion
        // instance.
        @JvmStatic
        fun create(
            userTokenApiClient: javax.inject.Provider<UserTokenApiClient>,
            tokenExchangeMapper: javax.inject.Provider<TokenExchangeMapper>,
            dispatcherIo: javax.inject.Provider<CoroutineContext>
        ): SingleUseTokenRepositoryFactory = SingleUseTokenRepositoryFactory(
            userTokenApiClient, tokenExchangeMapper, dispatcherIo
        )

        // Builds the repository from already-resolved dependencies, bypassing the Providers, and
        // passes the arguments in the repository constructor's order.
        fun createRepository(
            userTokenApiClient: UserTokenApiClient,
            tokenExchangeMapper: TokenExchangeMapper,
            dispatcherIo: CoroutineContext
        ): SingleUseTokenRepository = SingleUseTokenRepository(
            userTokenApiClient, tokenExchangeMapper, dispatcherIo
        )
    }
}
