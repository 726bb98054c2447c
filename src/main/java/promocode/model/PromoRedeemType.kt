package promocode.model

/** The reward kind under the name the redeem response uses. */
typealias PromoRedeemType = promocode.dto.PromoRewardTypeDto
