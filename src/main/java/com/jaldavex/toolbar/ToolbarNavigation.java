/*
 * Defines two toolbar navigation kinds, BackAction and CloseAction, as singleton types with
 * type-based equality, a fixed hash and a short label.
 */
package com.jaldavex.toolbar;

public interface ToolbarNavigation {

    public static final class BackAction implements ToolbarNavigation {
        public static final BackAction INSTANCE = new BackAction();

        private BackAction() {
        }

        /**
         * Equality rests on type alone, so any BackAction is equal to this one, while null or a
         * CloseAction is not.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof BackAction)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return 803417972;
        }

        /**
         * The label is shorter than the class name, so string output shows Back rather than
         * BackAction; CloseAction likewise shows Close.
         */
        public String toString() {
            return "Back";
        }
    }

    public static final class CloseAction implements ToolbarNavigation {
        public static final CloseAction INSTANCE = new CloseAction();

        private CloseAction() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof CloseAction)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return -862583541;
        }

        public String toString() {
            return "Close";
        }
    }
}
