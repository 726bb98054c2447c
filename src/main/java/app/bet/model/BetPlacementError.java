/*
 * Enumerates reasons that bet placement can fail, each tagged with an int code.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetPlacementError {
    USER_NOT_LOGGED_IN(0),
    BEYOND_MAX_STAKE_LIMIT(1),
    BEYOND_MAX_FREEBET_STAKE_LIMIT(2),
    API_CODE_ERROR(3),
    REOFFER_ERROR(4),
    GENERIC_ERROR(5),
    USER_STATUS_HAS_TO_UPLOAD_DOCUMENT(6),
    USER_STATUS_HAS_TO_VALIDATE_LIMITS(7),
    USER_STATUS_HAS_TO_VALIDATE_BANK_ACCOUNT(8);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Codes run from 0 to 8 in declaration order, so each code equals the constant's ordinal.
     */
    private final int value;

    BetPlacementError(int i) {
        this.value = i;
    }
}
