/*
 * Exposes the rating callbacks to whoever holds this provider.
 */
package app.rating;

public interface RatingComponentProvider {
    RatingCallbacks getRatingCallbacks();
}
