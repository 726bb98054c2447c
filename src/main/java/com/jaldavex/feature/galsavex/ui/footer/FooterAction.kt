/*
 * Lists the footer's user actions as one sealed type, so a `when` over them can cover every case.
 */
package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import java.math.BigDecimal

sealed interface FooterAction {

    data object TaxIconClick : FooterAction

    data object Bet : FooterAction

    data class SwitchChange(val checked: Boolean) : FooterAction

    data class TemplateChange(val template: SystemTemplateState) : FooterAction

    data class StakeChange(val stake: BigDecimal) : FooterAction

    /**
     * Carries the stake field view itself rather than a value taken from it.
     */
    data class AttachCustomKeyboard(val view: StakeFieldView) : FooterAction
}
