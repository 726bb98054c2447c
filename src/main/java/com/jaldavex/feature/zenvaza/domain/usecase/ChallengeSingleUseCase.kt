/*
 * Looks up one challenge id through repository.findSelection and returns that Single as it is.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import io.reactivex.Single
import zenvaza.ZenvazaRepository

class ChallengeSingleUseCase(private val repository: ZenvazaRepository) {
    fun fetchChallenge(challengeId: String): Single<*> = repository.findSelection(challengeId)
}
