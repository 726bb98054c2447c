/*
 * Models the actions a streaming screen can emit as a set of StreamingAction types. Actions
 * without data are singletons reached through INSTANCE, so one object per kind exists and a
 * reference check identifies them. The two toggles each carry one boolean and derive equality,
 * hashing and text from it, so two ToggleMute(true) objects are equal though distinct.
 */
package com.jaldavex.streaming.ui;

public interface StreamingAction {

    /**
     * The private constructor keeps INSTANCE as the only BackAction; the same pattern holds for
     * every data-free action below.
     */
    final class BackAction implements StreamingAction {

        public static final BackAction INSTANCE = new BackAction();

        private BackAction() {
        }
    }

    final class CloseAction implements StreamingAction {

        public static final CloseAction INSTANCE = new CloseAction();

        private CloseAction() {
        }
    }

    final class DismissAction implements StreamingAction {

        public static final DismissAction INSTANCE = new DismissAction();

        private DismissAction() {
        }
    }

    final class ExpandAction implements StreamingAction {

        public static final ExpandAction INSTANCE = new ExpandAction();

        private ExpandAction() {
        }
    }

    final class ReloadAction implements StreamingAction {

        public static final ReloadAction INSTANCE = new ReloadAction();

        private ReloadAction() {
        }
    }

    final class RetryAction implements StreamingAction {

        public static final RetryAction INSTANCE = new RetryAction();

        private RetryAction() {
        }
    }

    /**
     * Carries the show flag. Unlike the singletons, a new object is made per use, so compare these
     * with equals, not with ==.
     */
    final class ToggleAllCta implements StreamingAction {

        private final boolean show;

        public ToggleAllCta(boolean show) {
            this.show = show;
        }

        public final boolean getShow() {
            return this.show;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToggleAllCta)) {
                return false;
            }
            ToggleAllCta that = (ToggleAllCta) other;
            // Equal exactly when both flags match; for example, ToggleAllCta(true) equals another
            // ToggleAllCta(true) but not ToggleAllCta(false).
            return this.show == that.show;
        }

        @Override
        public int hashCode() {
            // Hashes the flag alone, so equal objects hash alike and the type works as a hash key.
            return Boolean.hashCode(this.show);
        }

        @Override
        public String toString() {
            return "ToggleAllCta(show=" + this.show + ")";
        }
    }

    /**
     * Same value shape as ToggleAllCta, built on the muted flag; toString labels the field
     * isMuted.
     */
    final class ToggleMute implements StreamingAction {

        private final boolean muted;

        public ToggleMute(boolean muted) {
            this.muted = muted;
        }

        public final boolean isMuted() {
            return this.muted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToggleMute)) {
                return false;
            }
            ToggleMute that = (ToggleMute) other;
            return this.muted == that.muted;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.muted);
        }

        @Override
        public String toString() {
            return "ToggleMute(isMuted=" + this.muted + ")";
        }
    }
}
