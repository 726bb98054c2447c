/*
 * Enumerates the results of validating a bet: OK, or one rejection reason covering odds, stake,
 * winnings, boost amount, and the rules for multiple and system bets.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetValidationResult {
   OK,
   ODDS_TOO_HIGH,
   ODDS_TOO_LOW,
   FREEBET_ODDS_TOO_LOW,
   STAKE_IS_NULL,
   STAKE_TOO_LOW,
   MULTIPLE_SINGLE_ONLY,
   MULTIPLE_ALL_SELECTIONS_SUSPENDED,
   MULTIPLE_ALL_SELECTIONS_CLOSED,
   MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
   MULTIPLE_NOT_COMBINABLE,
   WINNINGS_TOO_HIGH,
   SYSTEM_MIN_NUMBER_OF_SELECTION,
   SYSTEM_MAX_NUMBER_OF_SELECTION,
   MULTIPLE_BOOST_AMOUNT_EXCEEDED;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(BetValidationResult.values());
   }
}
