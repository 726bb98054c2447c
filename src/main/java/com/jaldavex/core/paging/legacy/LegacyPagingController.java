package com.jaldavex.core.paging.legacy;

import io.reactivex.q_2;

public interface LegacyPagingController {
    void attach();

    void loadNext();

    q_2 observeErrors();

    q_2 observeItems();

    q_2 observeLoading();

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
