package app.stakes

/**
 * The suggested-stake buttons in display order: three suggested amounts, then the whole balance.
 */
enum class SuggestedStakeButton {
    FIRST,
    SECOND,
    THIRD,
    ALL_IN,
}
