/*
 * Lists the one-off navigation and UI actions a screen can be asked to perform, as a sealed
 * interface. A `when` over it must then cover every case. Cases that carry data are data classes,
 * and the others are data objects, which are singletons compared by identity and print their own
 * name.
 */
package reg.jaldavex.sport.navigation

import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import exclusion.ExclusionType
import evtetor.ClaimablePopupState

sealed interface NavigationEvent {
    /**
     * The reactivation date is carried as an already formatted String, not a date type.
     */
    data class DisplayExclusionEndOfFlowBottomSheet(
        val exclusionType: ExclusionType,
        val reactivationDate: String,
    ) : NavigationEvent

    data class DisplayClaimablePopup(
        val claimablePopup: ClaimablePopupState,
    ) : NavigationEvent

    data object DisplayNotificationOnboarding : NavigationEvent

    data object NavigateToLogin : NavigationEvent

    /**
     * The withdrawn amount is carried as a raw Double, with no currency or formatting.
     */
    data class NavigateToSuccessfulAutomaticWithdrawal(
        val amount: Double,
    ) : NavigationEvent

    data object NavigateToFailedAutomaticWithdrawal : NavigationEvent

    data object NavigateToCasino : NavigationEvent

    data object NavigateToPoker : NavigationEvent

    data object NavigateToRegister : NavigationEvent

    data object Finish : NavigationEvent

    data object NavigateToWinnings : NavigationEvent

    data object UpdateToolbar : NavigationEvent

    data object UpdateBackgroundPattern : NavigationEvent

    data object DismissUpdate : NavigationEvent

    /**
     * Carries a ready-built message to show in a dialog.
     */
    data class DisplayBrisaVanDialog(val message: TransientBasicMessage) : NavigationEvent
}
