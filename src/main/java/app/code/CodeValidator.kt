/*
 * Rejects codes outside a length range and sends the rest to the repository for redemption.
 */
package app.code

import app.code.repository.CodeRepository
import app.promo.model.PromoCheckError
import app.promo.model.PromoError
import com.github.michaelbull.result.Err
import io.reactivex.Single

class CodeValidator(private val repository: CodeRepository) {
    companion object

    /**
     * The range is inclusive, from 3 to 15. "AB" gives TOO_SHORT and a 16-character code gives
     * TOO_LONG, neither reaching the repository.
     */
    fun validate(code: String) = when {
        code.length < 3 -> Single.just(Err(PromoError(PromoCheckError.TOO_SHORT)))
        code.length > 15 -> Single.just(Err(PromoError(PromoCheckError.TOO_LONG)))
        else -> repository.redeemPromoCode(code)
    }
}
