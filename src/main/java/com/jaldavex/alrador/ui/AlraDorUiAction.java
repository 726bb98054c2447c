/*
 * Defines a UI action type whose one shown variant, DismissAction, is a singleton with a private
 * constructor, value-style equality and the string Dismiss.
 */
package com.jaldavex.alrador.ui;

public interface AlraDorUiAction {

    public static final class DismissAction implements AlraDorUiAction {
        public static final DismissAction INSTANCE = new DismissAction();

        private DismissAction() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DismissAction;
        }

        @Override
        public int hashCode() {
            // The hash is a fixed constant, which stays consistent with equals because equals
            // treats every DismissAction as equal.
            return -553804579;
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }
}
