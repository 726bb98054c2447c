/*
 * Returns the exchanged token's value, or null when the repository's exchange produced an error.
 */
package com.jaldavex.user.token

import com.github.michaelbull.result.get

class SingleUseTokenFetcher(private val singleUseTokenRepository: SingleUseTokenRepository) {

    suspend fun fetchSingleUseToken(): String? {
        return singleUseTokenRepository.exchangeToken()
            .get()?.value()
    }
}
