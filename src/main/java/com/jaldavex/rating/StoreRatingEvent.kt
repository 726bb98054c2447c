/*
 * Models the closed set of rating events: a rating value, comment text, a positive click carrying
 * both, and a stateless dismiss.
 */
package com.jaldavex.rating

public sealed interface StoreRatingEvent {
    public data class Rating(
        public val rating: Int,
    ) : StoreRatingEvent

    public data class Comment(
        public val comment: String,
    ) : StoreRatingEvent

    public data class PositiveClick(
        public val rating: Int,
        public val comment: String,
    ) : StoreRatingEvent

    public object Dismiss : StoreRatingEvent
}
