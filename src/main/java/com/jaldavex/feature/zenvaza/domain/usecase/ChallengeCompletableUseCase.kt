/*
 * Passes a challenge id straight to repository.addSelectionById and returns that Completable
 * unchanged.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import io.reactivex.Completable
import zenvaza.ZenvazaRepository

class ChallengeCompletableUseCase(private val repository: ZenvazaRepository) {
    fun execute(challengeId: String): Completable = repository.addSelectionById(challengeId)
}
