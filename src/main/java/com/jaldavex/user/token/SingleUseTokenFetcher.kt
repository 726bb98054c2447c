package com.jaldavex.user.token

class SingleUseTokenFetcher(private val singleUseTokenRepository: SingleUseTokenRepository) {

    suspend fun fetchSingleUseToken(): String? {
        // An error result becomes null, so callers never see the cause.
        return singleUseTokenRepository.exchangeToken()
            .get()?.value()
    }
}
