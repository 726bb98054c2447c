/*
 * Models bet state as either no bet or a pending bet with challenge, bet, scorer and sport
 * details.
 */
package app.dorvelix

sealed interface BetState {
        data object None : BetState

        data class Pending(
            val challengeIdentifier: String,
            val betIdentifier: String,
            val goalScorer: String,
            val sport: Sport,
            val hasOptedIn: Boolean
        ) : BetState
    }
