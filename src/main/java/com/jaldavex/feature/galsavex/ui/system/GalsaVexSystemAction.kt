package com.jaldavex.feature.galsavex.ui.system

import app.bet.types.UserSource
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.feature.galsavex.ui.footer.SystemTemplateState
import java.math.BigDecimal

/**
 * Not sealed, so a when over these actions cannot be exhaustive and needs an else branch.
 */
interface GalsaVexSystemAction {

    /**
     * Carries no data, so one shared instance serves every dispatch.
     */
    object Dismiss : GalsaVexSystemAction
    object Reset : GalsaVexSystemAction

    data class Delete(
        val id: String,
        val unselectedBetActionType: UserSource,
    ) : GalsaVexSystemAction

    data class SwitchChange(val checked: Boolean) : GalsaVexSystemAction

    data class StakeChange(val stake: BigDecimal) : GalsaVexSystemAction

    data class TemplateChange(val template: SystemTemplateState) : GalsaVexSystemAction

    data class AttachCustomKeyboard(val view: StakeFieldView) : GalsaVexSystemAction
}
