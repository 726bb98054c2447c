/*
 * Bottom sheet user actions; Dismiss is a data-free singleton obtained through INSTANCE, so every
 * Dismiss compares equal and shares one fixed hash code.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet;

/** User actions from the bottom sheet. */
public interface BottomSheetAction {

    final class Dismiss implements BottomSheetAction {
        public static final BottomSheetAction.Dismiss INSTANCE = new BottomSheetAction.Dismiss();

        private Dismiss() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Only the type is checked, since Dismiss has no fields to compare.
            if (!(o instanceof BottomSheetAction.Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1744798803;
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }
}
