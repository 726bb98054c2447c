/*
 * Checks a promo code locally for blankness and a length of 3 to 15, then asks CodeRepository,
 * dropping its success value and turning a failing stream into an UNKNOWN PromoError.
 */
package com.jaldavex.feature.register.domain.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import io.reactivex.Single
import app.promo.model.PromoCheckError
import app.promo.model.PromoError
import promocode.CodeRepository

class CodeValidator constructor(private val repository: CodeRepository) {

    fun validateCode(code: String): Single<Result<Unit, PromoError>> {
        return when {
            // Blank is tested first, so three spaces yield NO_VALUE rather than reaching the
            // length checks or the repository.
            code.isBlank() -> Single.just(Err(PromoError(PromoCheckError.NO_VALUE)))
            code.length < 3 -> Single.just(Err(PromoError(PromoCheckError.TOO_SHORT)))
            code.length > 15 -> Single.just(Err(PromoError(PromoCheckError.TOO_LONG)))
            else -> repository
                .checkPromoCode(code)
                .map { result -> result.map {} }
                .onErrorReturn { Err(PromoError(PromoCheckError.UNKNOWN)) }
        }
    }
}
