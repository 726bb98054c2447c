/*
 * Result codes, each carrying an integer from 0 to 5 equal to its declaration position; getValue
 * returns that number, for example 3 for OFFERCHANGED.
 */
package app.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultCode {
    UNDEFINED(0),
    ERROR(1),
    SUCCESS(2),
    OFFERCHANGED(3),
    NOTAVAILABLEANYMORE(4),
    SUSPENDED(5);

    private final int value;
    private static final EnumEntries registry = EnumEntriesKt.enumEntries(values());

    public final int getValue() {
        return this.value;
    }

    ResultCode(int value) {
        this.value = value;
    }
}
