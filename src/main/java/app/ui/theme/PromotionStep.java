/*
 * Eleven promotion steps; their ordinals follow declaration order, and an entries list is built
 * once from values().
 */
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

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
