package feature.account.regulation;

/**
 * Reordering these constants changes ordinal() and the order of values().
 */
public enum SyncResult {
    SUCCESS_AFTER_FORCE_SYNC,
    SUCCESS,
    ERROR_NOT_ALLOWED;

    private static final r90.a_2 entries = r90.b_2.a(values());
}
