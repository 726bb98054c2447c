/*
 * Two callbacks, each taking the rating dialog fragment that raised it.
 */
package app.rating;

import com.jaldavex.rating.NoStoreRatingDialogFragment;
import com.jaldavex.rating.StoreRatingDialogFragment;

public interface RatingCallbacks {
    void onRatingFeedback(NoStoreRatingDialogFragment fragment);
    void onRatingCompleted(StoreRatingDialogFragment fragment);
}
