/*
 * Dagger factory that builds a SingleUseTokenFetcher, resolving the repository from its Provider
 * on each get() call.
 */
package com.jaldavex.user.token

class SingleUseTokenFetcherFactory(private val singleUseTokenRepository: javax.inject.Provider<SingleUseTokenRepository>) :
    dagger.internal.Factory<SingleUseTokenFetcher> {

    override fun get(): SingleUseTokenFetcher = createFetcher(singleUseTokenRepository.get())

    companion object {

        @JvmStatic
        fun create(
            singleUseTokenRepository: javax.inject.Provider<SingleUseTokenRepository>
        ): SingleUseTokenFetcherFactory = SingleUseTokenFetcherFactory(singleUseTokenRepository)

        // Takes an already-resolved repository, so callers outside Dagger can build a fetcher
        // directly.
        fun createFetcher(singleUseTokenRepository: SingleUseTokenRepository): SingleUseTokenFetcher =
            SingleUseTokenFetcher(singleUseTokenRepository)
    }
}
