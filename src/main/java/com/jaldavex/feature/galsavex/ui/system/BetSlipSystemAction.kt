/*
 * Actions the system bet slip UI sends to its presenter: deletions, footer switch, stake and
 * template changes, keyboard attachment, and the parameterless Dismiss and Reset.
 */
package com.jaldavex.feature.galsavex.ui.system

import app.bet.types.UserSource
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.feature.galsavex.ui.footer.SystemTemplateState
import java.math.BigDecimal

interface BetSlipSystemAction {

    object Dismiss : BetSlipSystemAction
    object Reset : BetSlipSystemAction

    /**
     * The card's delete button sends USER as the source, and a swipe-away sends USER_SWIPE.
     */
    data class Delete(
        val id: String,
        val unselectedBetActionType: UserSource,
    ) : BetSlipSystemAction

    data class SwitchChange(val checked: Boolean) : BetSlipSystemAction

    data class StakeChange(val stake: BigDecimal) : BetSlipSystemAction

    data class TemplateChange(val template: SystemTemplateState) : BetSlipSystemAction

    data class AttachCustomKeyboard(val view: StakeFieldView) : BetSlipSystemAction
}
