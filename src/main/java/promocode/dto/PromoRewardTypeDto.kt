package promocode.dto

/** What redeeming a promo code gives, as the promotion service sends it. */
enum class PromoRewardTypeDto {
    FREEBET,
}
