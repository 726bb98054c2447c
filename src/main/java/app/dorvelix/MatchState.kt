/*
 * Models a match card as one of five immutable states that share the fields declared on the
 * interface, so code holding any state can read the logo, conditions, sport, both rewards and
 * optional background without knowing which variant it has. Each data class adds only the fields
 * its own state needs, such as time ranges and a live flag for Started or the lost flag and final
 * score for Finished. Because the interface is sealed, a when over a MatchState can list all five
 * variants with no else branch.
 */
package app.dorvelix

sealed interface MatchState {

    val identifier: String
    val logoUrl: String
    val conditions: Conditions
    val sport: Sport
    val guessReward: Reward
    val superReward: Reward
    /**
     * Nullable, so any variant may carry no background and every reader must handle null.
     */
    val background: ZenvazaBackground?

    data class Started(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: Sport,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: ZenvazaBackground?,
        val timeRanges: List<TimeRange2>,
        val betGuesses: List<BetGuess>,
        val matchId: Long,
        val matchDate: Long,
        val matchIsLiveOrOver: Boolean,
    ) : MatchState

    /**
     * Unlike Processing, whose finalScore may be null, Finished always holds a non-null score.
     */
    data class Finished(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: Sport,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: ZenvazaBackground?,
        val isLost: Boolean,
        val score: FinalScore,
        val betGuesses: List<BetGuess>,
    ) : MatchState

    /**
     * The only variant without betGuesses; instead it reports whether any eligible bet exists.
     */
    data class OptedOut(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: Sport,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: ZenvazaBackground?,
        val matchDate: Long,
        val matchIsLiveOrOver: Boolean,
        val hasAnyEligibleBet: Boolean,
    ) : MatchState

    /**
     * Carries the bet guesses but no match id, match date or score.
     */
    data class ReadyToClaim(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: Sport,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: ZenvazaBackground?,
        val betGuesses: List<BetGuess>,
    ) : MatchState

    data class Processing(
        override val identifier: String,
        override val logoUrl: String,
        val iconHomeUrl: String,
        val iconAwayUrl: String,
        override val conditions: Conditions,
        override val sport: Sport,
        override val guessReward: Reward,
        override val superReward: Reward,
        override val background: ZenvazaBackground?,
        val betGuesses: List<BetGuess>,
        val matchId: Long,
        val finalScore: FinalScore?,
    ) : MatchState
}
