package app.ui.theme;

public enum PromotionStep {
    LANDING,
    OPT_IN,
    RULES,
    SCORER_SELECTION,
    BET_PLACEMENT,
    PERIOD_SELECTION,
    SCORER_DETAILS,
    PROCESSING,
    BINGO,
    RESULT,
    PROMOTION;

    /**
     * Built once from values(); reordering the constants changes ordinal order.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
