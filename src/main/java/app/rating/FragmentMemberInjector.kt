/*
 * Gets RatingCallbacks through the hosting activity's application; with no activity attached,
 * error() throws IllegalStateException.
 */
package app.rating

import androidx.fragment.app.Fragment

fun Fragment.injectorOf(): RatingCallbacks {
    return (activity?.application as RatingComponentProvider?)?.ratingCallbacks
            ?: error("Cannot inject without a proper reference to the application")
}
