package com.jaldavex.user.token

import kotlin.coroutines.CoroutineContext
import vu.UserTokenApiClient
import wu.TokenExchangeMapper

/**
 * Resolves all three dependencies on every get and builds a new repository; this class holds none
 * of the results.
 */
class SingleUseTokenRepositoryFactory(
    private val userTokenApiClient: n90.a_2<UserTokenApiClient>,
    private val tokenExchangeMapper: n90.a_2<TokenExchangeMapper>,
    private val dispatcherIo: n90.a_2<CoroutineContext>
) : n80.c_2<SingleUseTokenRepository> {

    override fun get(): SingleUseTokenRepository = createRepository(
        userTokenApiClient.get(),
        tokenExchangeMapper.get(),
        dispatcherIo.get()
    )

    companion object {

        // @JvmStatic makes create callable as a static method from Java.
        @JvmStatic
        fun create(
            userTokenApiClient: n90.a_2<UserTokenApiClient>,
            tokenExchangeMapper: n90.a_2<TokenExchangeMapper>,
            dispatcherIo: n90.a_2<CoroutineContext>
        ): SingleUseTokenRepositoryFactory = SingleUseTokenRepositoryFactory(
            userTokenApiClient, tokenExchangeMapper, dispatcherIo
        )

        // Lets code build a repository directly from resolved dependencies.
        fun createRepository(
            userTokenApiClient: UserTokenApiClient,
            tokenExchangeMapper: TokenExchangeMapper,
            dispatcherIo: CoroutineContext
        ): SingleUseTokenRepository = SingleUseTokenRepository(
            userTokenApiClient, tokenExchangeMapper, dispatcherIo
        )
    }
}
