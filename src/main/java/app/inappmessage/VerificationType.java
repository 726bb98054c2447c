package app.inappmessage;

public enum VerificationType {
    IDENTITY,
    ADDRESS,
    BANKACCOUNT;

    /**
     * Built once from values(); reordering the constants changes ordinal order.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
