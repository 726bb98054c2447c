/*
 * Enumerates bet validation results: STATUS_OK is 0, and the error constants follow it with codes
 * up to 19, so each code equals the ordinal.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetValidationError {
    STATUS_OK(0),
    ERROR_ENDED(1),
    ERROR_SUSPENDED(2),
    ERROR_ODDS_TOO_LOW(3),
    ERROR_ODDS_TOO_HIGH(4),
    ERROR_STAKE_TOO_LOW(5),
    /**
     * Codes 6 to 18 are named for multiple and system bet rules, such as system bets with fewer
     * than three or more than eight selections.
     */
    ERROR_SINGLE_ONLY(6),
    ERROR_MULTIPLE_NOT_COMBINABLE(7),
    ERROR_MULTIPLE_ALL_BET_CONTAINS_ERROR(8),
    ERROR_MULTIPLE_ALL_BET_SUSPENDED(9),
    ERROR_STAKE_IS_NULL(10),
    ERROR_MULTIPLE_LESS_THAN_TWO_VALID_SELECTION(11),
    ERROR_MULTIPLE_BOOST_BONUS_HIGHER_THAN_MAX_BOOST_BONUS(12),
    ERROR_SYSTEM_LESS_THAN_THREE_VALID_SELECTION(13),
    ERROR_SYSTEM_MORE_THAN_EIGHT_SELECTION(14),
    ERROR_SYSTEM_NO_SELECTION(15),
    ERROR_SYSTEM_LESS_THAN_THREE_SELECTION(16),
    ERROR_MULTIPLE_ALL_BET_ENDED(17),
    ERROR_MULTIPLE_BET_BUILDER_NOT_ELIGIBLE(18),
    ERROR_FREEBET_ODDS_TOO_LOW(19);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int status;

    BetValidationError(int i) {
        this.status = i;
    }
}
