/*
 * Outcome of a two-opponent match: None, a draw, or a win for either opponent.
 */
package match.outcome;

public enum MatchOutcome {
   None,
   Equality,
   Opponent1Win,
   Opponent2Win;
}
