package app.payment2;

public enum WithdrawalStatus {
    SUCCESS,
    FAILED;

    /**
     * Entries follow declaration order; only these two outcomes exist.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
