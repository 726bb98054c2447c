/*
 * Defines toolbar click events as singleton types. LeftClick, the one event declared here, has a
 * single INSTANCE, equals any LeftClick, and returns a fixed hash and label.
 */
package com.jaldavex.toolbar;

public interface ToolbarClick {

    public static final class LeftClick implements ToolbarClick {
        public static final LeftClick INSTANCE = new LeftClick();

        private LeftClick() {
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof LeftClick)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return -1015534988;
        }

        public String toString() {
            return "LeftClick";
        }
    }
}
