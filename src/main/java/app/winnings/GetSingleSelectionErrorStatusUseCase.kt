package app.winnings

import app.betting.Decimal
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.ZalriTix
import app.jalvedor.state.SelectionAvailability

/**
 * The error of one selection played as a single: its status first, then the odds floors, the
 * minimum stake (a stake of zero is not an error yet) and, when winnings are given, the
 * winnings limit. NONE when none applies.
 */
class GetSingleSelectionErrorStatusUseCase {

    operator fun invoke(
        selection: Selection2,
        isFreebet: Boolean,
        settings: ZalriTix,
        winnings: Decimal? = null
    ): SelectionAvailability {
        val freebetOddsLimit = settings.minimumFreebetOddsLimit
        val winningsLimit = settings.maximumWinningsLimit
        return when {
            selection.status == SelectionStatus.SUSPENDED -> SelectionAvailability.SUSPENDED
            selection.status == SelectionStatus.CLOSED -> SelectionAvailability.CLOSED
            isFreebet && freebetOddsLimit != null && selection.odds < freebetOddsLimit ->
                SelectionAvailability.FREEBET_ODDS_TOO_LOW
            selection.odds < settings.minimumOddsLimit -> SelectionAvailability.ODDS_TOO_LOW
            selection.stake > MoneyFactory.zero && selection.stake < settings.minimumStakeAmount ->
                SelectionAvailability.STAKE_TOO_LOW
            winnings != null && winningsLimit != null && winnings > winningsLimit ->
                SelectionAvailability.WINNINGS_TOO_HIGH
            else -> SelectionAvailability.NONE
        }
    }
}
