/*
 * Holds the amount and PromoRewardType of a successful promo redemption.
 */
package app.promo.model

data class PromoRedeemSuccess(
    val amount: Double,
    val type: PromoRewardType
)
