/*
 * Models the three states of a web widget: loading, displayed, or failed to load. Each state holds
 * no data and exists as one shared instance. Observers can therefore tell states apart by type or
 * with equals, which matches any instance of the same class. Each class returns its own fixed hash
 * code, consistent with that equality.
 */
package com.jaldavex.feature.talbetix.ui;

public interface WebWidgetState {
    public static final class IsDisplayed implements WebWidgetState {
        public static final WebWidgetState.IsDisplayed instance = new com.jaldavex.feature.talbetix.ui.WebWidgetState.IsDisplayed();
        private IsDisplayed() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.talbetix.ui.WebWidgetState.IsDisplayed;
        }

        public String toString() {
            return "IsDisplayed";
        }

        public int hashCode() {
            return -989670103;
        }
    }

    /**
     * The state before the content is shown. It holds no progress value, only the fact that
     * loading is under way.
     */
    public static final class IsLoading implements WebWidgetState {
        public static final WebWidgetState.IsLoading instance = new com.jaldavex.feature.talbetix.ui.WebWidgetState.IsLoading();
        private IsLoading() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.talbetix.ui.WebWidgetState.IsLoading;
        }

        public String toString() {
            return "IsLoading";
        }

        public int hashCode() {
            return 196815748;
        }
    }

    /**
     * Carries no error detail, so a failed load is reported only as this marker state.
     */
    public static final class LoadingError implements WebWidgetState {
        public static final WebWidgetState.LoadingError instance = new com.jaldavex.feature.talbetix.ui.WebWidgetState.LoadingError();
        private LoadingError() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.talbetix.ui.WebWidgetState.LoadingError;
        }

        public String toString() {
            return "LoadingError";
        }

        public int hashCode() {
            return -483943910;
        }
    }
}
