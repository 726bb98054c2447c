package evtetor

import com.jaldavex.mission.model.Mission

/**
 * The claim popup the main screen shows first: the first mission with bonus money to claim, else
 * the first with a freebet to claim, else none.
 */
sealed interface ClaimablePopupState {
    data class BonusMoney(val mission: Mission) : ClaimablePopupState

    data class Freebet(val mission: Mission) : ClaimablePopupState

    data object None : ClaimablePopupState
}
