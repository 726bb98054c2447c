package com.jaldavex.rating

/**
 * String ids of the two rating modals: the store one (question, rate, remind later) and the
 * no-store one (title, comment placeholder, rate, later). Both ask the same question.
 */
object StoreRatingStrings {
    val QUESTION: Int get() = R.string.rating_question
    val RATE_YES: Int get() = R.string.rating_rate_yes
    val REMIND_LATER: Int get() = R.string.rating_remind_later
    val title: Int get() = R.string.rating_question
    val commentPlaceholder: Int get() = R.string.rating_comment_placeholder
    val rate: Int get() = R.string.rating_rate
    val later: Int get() = R.string.rating_later
}
