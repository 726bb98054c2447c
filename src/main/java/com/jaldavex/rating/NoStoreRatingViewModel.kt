/*
 * Drives a rating screen where the user picks a rating from 1 to 5 and types a comment with a live
 * character counter. onAction turns each StoreRatingEvent into either a view-state update or a
 * one-shot effect. Shown, dismissed and rated events are also forwarded to AppRatingActions. The
 * counter starts at "0 / 240" and counts characters after newlines become spaces.
 */
package com.jaldavex.rating

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import viewmodel.BaseViewModelFactory

class NoStoreRatingViewModel(
    appContext: Context,
    private val ratingViewModel: AppRatingActions
) : FragmentBaseViewModel<NoStoreRatingViewState, RatingViewEffect>(
    appContext,
    initialViewState = NoStoreRatingViewState(commentIndicator = "0 / $COMMENT_MAX_CHARS")
) {
    /**
     * Reported once per view model instance, at construction.
     */
    init {
        ratingViewModel.onRatingShown()
    }

    fun onAction(action: StoreRatingEvent) {
        when {
            action is StoreRatingEvent.Comment -> {
                val comment = action.comment
                val commentText = comment.replaceNewlines()
                // Replacing a newline with a space keeps the length unchanged, so this equals the
                // raw comment length.
                val commentCount = commentText.length
                // For example, 240 characters are accepted, while 241 are rejected and the
                // indicator keeps showing the previous comment's length.
                val isValidComment =
                    commentCount <= COMMENT_MAX_CHARS

                // A comment over the limit is rejected and the previous one is kept
                updateViewState {
                    it.copy(
                        comment = if (isValidComment) action.comment else it.comment,
                        commentIndicator = ("${if (isValidComment) commentCount else it.comment.replaceNewlines().length} / $COMMENT_MAX_CHARS")
                    )
                }
            }
            action is StoreRatingEvent.Rating -> updateViewState {
                it.copy(
                    rating = action.rating.coerceIn(1..5),
                    isPositiveButtonEnabled = true,
                )
            }
            action == StoreRatingEvent.Dismiss -> {
                ratingViewModel.onRatingDismissed()
                sendEffect(RatingViewEffect.Dismiss)
            }
            action is StoreRatingEvent.PositiveClick -> {
                // The rating and comment come from the action rather than the view state, and the
                // comment is sent with newlines turned into spaces.
                val comment = action.comment.replaceNewlines()

                ratingViewModel.rateApp(action.rating, comment)
                sendEffect(RatingViewEffect.OnRating(action.rating, comment))
            }
        }
    }

    private fun String.replaceNewlines(): String = this.replace("\n", " ")

    interface NoStoreRatingContract : BaseViewModelFactory<NoStoreRatingViewModel>

    companion object {
        private const val COMMENT_MAX_CHARS = 240
    }
}
