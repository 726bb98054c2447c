package app.jalvedor.state

/**
 * Why a selection of the slip can't be bet as it is; NONE when it can.
 */
enum class SelectionAvailability {
    NONE,
    SUSPENDED,
    CLOSED,
    SINGLE_ONLY,
    NOT_COMBINABLE,
    MY_COMBI_NOT_ELIGIBLE,
    EDIT_BET_ODDS_TOO_LOW,
    ODDS_TOO_LOW,
    ODDS_TOO_HIGH,
    FREEBET_ODDS_TOO_LOW,
    STAKE_TOO_LOW,
    WINNINGS_TOO_HIGH,
}
