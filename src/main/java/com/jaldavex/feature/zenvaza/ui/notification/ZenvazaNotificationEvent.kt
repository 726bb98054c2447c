package com.jaldavex.feature.zenvaza.ui.notification

import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs

/**
 * Where a click on the notification leads: period selection for a user who already opted in,
 * the promotion otherwise.
 */
sealed interface ZenvazaNotificationEvent {
    data class OpenPeriodSelection(val inputs: ZenvazaInputs.PeriodSelectionInputs) : ZenvazaNotificationEvent

    data class OpenPromotion(val promotion: ZenvazaInputs.PromotionInputs) : ZenvazaNotificationEvent
}
