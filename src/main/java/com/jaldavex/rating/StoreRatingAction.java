/*
 * Action type with two singleton variants, Close and RateOnStore, each obtained through its
 * INSTANCE because both constructors are private.
 */
package com.jaldavex.rating;

public interface StoreRatingAction {

    public static final class Close implements StoreRatingAction {
        public static final Close INSTANCE = new Close();

        private Close() {
        }
    }

    public static final class RateOnStore implements StoreRatingAction {
        public static final RateOnStore INSTANCE = new RateOnStore();

        private RateOnStore() {
        }
    }
}
