package telmevel.ui

import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import com.jaldavex.feature.cashout.domain.CashoutOffer

sealed class TelmeVelState {

    data class CancelViewState(val telmeVel: TelmeVel,
                               val baseText: String,
                               val delay: Long,
                               val initialDelay: Long,
                               val cashoutViewState: CashoutViewState?) : TelmeVelState()

    data class CashoutViewState(
        val text: String,
        val isEnabled: Boolean,
        val cashoutOffer: CashoutOffer.Valid? = null
    ) : TelmeVelState()
    data object GoneViewState : TelmeVelState() {
        /**
         * Overrides the toString a data object would generate ("GoneViewState"), so the string
         * form reads just "Gone".
         */
        override fun toString(): String = "Gone"
    }
}
