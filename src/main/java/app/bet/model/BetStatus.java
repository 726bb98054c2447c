/*
 * Lists the states of a bet, from none through pending regulation or delay to placed, ended or
 * rejected.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetStatus {
    STATUS_NONE(0),
    STATUS_PENDINGFORREGULATION(1),
    STATUS_PENDINGFORDELAY(2),
    STATUS_PLACED(3),
    STATUS_ENDED(4),
    STATUS_REJECTED(5);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    BetStatus(int i) {
        this.value = i;
    }

    /**
     * Returns the int code from 0 to 5, which equals the ordinal.
     */
    public final int getValue() {
        return this.value;
    }
}
