/*
 * Defines the actions an admin screen can dispatch: two argument-free singletons, for closing and
 * for launching the first-bet tutorial, and two actions that carry a selected index. The
 * singletons treat any instance of their own class as equal and print short fixed names. The index
 * actions keep Object identity equality, so two separate SelectTabAction(1) objects are not equal
 * and do not hash alike.
 */
package com.jaldavex.admin.ui.data;

public interface AdminAction {

    final class CloseAction implements AdminAction {

        public static final CloseAction INSTANCE = new CloseAction();

        private CloseAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality depends only on the class, matching the fixed hashCode below.
            if (!(obj instanceof CloseAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash, consistent with equals treating every instance as the same value.
            return 2035711807;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    final class LaunchFirstBetTutorialAction implements AdminAction {

        public static final LaunchFirstBetTutorialAction INSTANCE = new LaunchFirstBetTutorialAction();

        private LaunchFirstBetTutorialAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same class-only equality as CloseAction.
            if (!(obj instanceof LaunchFirstBetTutorialAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -213513813;
        }

        @Override
        public String toString() {
            return "LaunchFirstBetTutorial";
        }
    }

    final class SelectSectionAction implements AdminAction {
        /**
         * Index of the chosen section, stored as given with no range check.
         */
        private final int index;

        public SelectSectionAction(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    final class SelectTabAction implements AdminAction {
        /**
         * Index of the chosen tab, stored as given with no range check.
         */
        private final int index;

        public SelectTabAction(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }
    }
}
