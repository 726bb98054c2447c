/*
 * Reports whether a withdrawal succeeded or failed; the constants carry no data.
 */
package app.payment2;

public enum WithdrawalStatus {
    SUCCESS,
    FAILED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
