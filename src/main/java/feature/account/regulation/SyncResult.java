/*
 * Three outcomes of a sync; one success variant follows a forced sync.
 */
package feature.account.regulation;

public enum SyncResult {
    SUCCESS_AFTER_FORCE_SYNC,
    SUCCESS,
    ERROR_NOT_ALLOWED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
