package com.jaldavex.core.paging.legacy;

import io.reactivex.Observable;

public interface LegacyPagingController {
    default void attach() {
    }

    void loadNext();

    /**
     * Loads the first page again; a controller without a refresh of its own does nothing.
     */
    default void refresh() {
    }

    Observable observeErrors();

    Observable observeItems();

    Observable observeLoading();

    void reset();

    public abstract class LegacyPagingControllerDefaults {
        /**
         * The default attach does nothing, so implementations need no setup step unless they
         * override it.
         */
        public static void attach(LegacyPagingController legacyPagingController) {
        }
    }
}
