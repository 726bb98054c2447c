/*
 * Lists the one-shot events the rating screen sends: submitting a rating with a comment, or
 * dismissing the screen.
 */
package com.jaldavex.rating

sealed interface RatingViewEffect {
    data class OnRating(val rating: Int, val comment: String): RatingViewEffect
    object Dismiss: RatingViewEffect
}
