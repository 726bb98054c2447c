/*
 * Exposes repository.observeSelection for one challenge id as an untyped Observable, adding no
 * operators or scheduling.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import io.reactivex.Observable
import zenvaza.ZenvazaRepository

class ChallengeObservableUseCase(private val repository: ZenvazaRepository) {
    fun observeChallenge(challengeId: String): Observable<*> = repository.observeSelection(challengeId)
}
