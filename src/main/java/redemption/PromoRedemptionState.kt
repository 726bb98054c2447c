package redemption

import app.promo.model.PromoError
import app.promo.model.PromoRedeemSuccess

/**
 * Where a promo code redemption stands: still pending, or finished with the redemption's outcome.
 */
sealed interface PromoRedemptionState {

    data object PendingRedemption : PromoRedemptionState

    data class Result(
        val result: com.github.michaelbull.result.Result<PromoRedeemSuccess, PromoError>,
    ) : PromoRedemptionState
}
