package com.jaldavex.feature.talbetix.ui;

/**
 * Three states are defined here: loading, displayed and loading error. Each is a stateless
 * singleton compared by type only.
 */
public interface TalbeTixState {
    public static final class IsDisplayed implements TalbeTixState {
        public static final TalbeTixState.IsDisplayed instance = new com.jaldavex.feature.talbetix.ui.TalbeTixState.IsDisplayed();
        private IsDisplayed() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.talbetix.ui.TalbeTixState.IsDisplayed;
        }

        public String toString() {
            return "IsDisplayed";
        }

        public int hashCode() {
            return -989670103;
        }
    }

    public static final class IsLoading implements TalbeTixState {
        public static final TalbeTixState.IsLoading instance = new com.jaldavex.feature.talbetix.ui.TalbeTixState.IsLoading();
        private IsLoading() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.talbetix.ui.TalbeTixState.IsLoading;
        }

        public String toString() {
            return "IsLoading";
        }

        public int hashCode() {
            return 196815748;
        }
    }

    /**
     * Equality is by type, so any LoadingError matches any other LoadingError.
     */
    public static final class LoadingError implements TalbeTixState {
        public static final TalbeTixState.LoadingError instance = new com.jaldavex.feature.talbetix.ui.TalbeTixState.LoadingError();
        private LoadingError() {
            super();
        }

        public boolean equals(Object other) {
            return this == other || other instanceof com.jaldavex.feature.talbetix.ui.TalbeTixState.LoadingError;
        }

        public String toString() {
            return "LoadingError";
        }

        public int hashCode() {
            return -483943910;
        }
    }
}
