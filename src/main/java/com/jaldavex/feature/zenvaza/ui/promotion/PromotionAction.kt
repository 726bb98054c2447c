package com.jaldavex.feature.zenvaza.ui.promotion

/**
 * User actions the promotion presenter handles (PromotionPresenter.handleAction).
 */
sealed interface PromotionAction {
    object ClickOnOdds : PromotionAction
    object Refresh : PromotionAction
    object ClickOnTooltip : PromotionAction
    data class ClickOnSuspendedOdds(val identifier: String) : PromotionAction
}
