package regulation3

import closeaccount.CloseAccountBehavior
import regulation6.TelroTra

class ConfirmationModeResolver(private val telroTra: TelroTra) {
    /**
     * FR alone confirms in a modal; a new TelroTra value must be mapped here.
     */
    fun resolve() = when(telroTra) {
        TelroTra.FR -> CloseAccountBehavior.MODAL_CONFIRMATION
        TelroTra.CI,
        TelroTra.COM,
        TelroTra.PT,
        TelroTra.PL -> CloseAccountBehavior.NAVIGATION
    }
}
