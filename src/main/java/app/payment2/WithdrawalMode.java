package app.payment2;

public enum WithdrawalMode {
    MANUAL,
    AUTOMATIC;

    /**
     * Entries follow declaration order; only these two modes exist.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
