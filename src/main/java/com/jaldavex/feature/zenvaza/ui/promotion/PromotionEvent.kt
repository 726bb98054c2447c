package com.jaldavex.feature.zenvaza.ui.promotion

/**
 * One-off effects the promotion presenter sends to its destination.
 */
sealed interface PromotionEvent {
    object TooltipClicked : PromotionEvent
    data class Default(val betIdentifier: String) : PromotionEvent
}
