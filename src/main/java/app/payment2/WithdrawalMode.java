/*
 * Tells manual from automatic withdrawals; the constants carry no data.
 */
package app.payment2;

public enum WithdrawalMode {
    MANUAL,
    AUTOMATIC;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
