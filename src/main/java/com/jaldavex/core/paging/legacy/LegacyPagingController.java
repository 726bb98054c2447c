package com.jaldavex.core.paging.legacy;

import io.reactivex.Observable;

public interface LegacyPagingController {
    default void attach() {
    }

    void loadNext();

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
