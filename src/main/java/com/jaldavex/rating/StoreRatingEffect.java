/*
 * Effect type with two singleton variants, CloseDialog and OpenStore; their private constructors
 * leave INSTANCE as the way to obtain each one.
 */
package com.jaldavex.rating;

public interface StoreRatingEffect {

    public static final class CloseDialog implements StoreRatingEffect {
        public static final CloseDialog INSTANCE = new CloseDialog();

        private CloseDialog() {
        }
    }

    public static final class OpenStore implements StoreRatingEffect {
        public static final OpenStore INSTANCE = new OpenStore();

        private OpenStore() {
        }
    }
}
