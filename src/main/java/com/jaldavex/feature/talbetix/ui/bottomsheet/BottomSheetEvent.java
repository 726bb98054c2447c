/*
 * Bottom sheet events; Close is a stateless singleton reached via INSTANCE, and its equals,
 * hashCode and toString depend only on its type.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet;

/** Events from the bottom sheet. */
public interface BottomSheetEvent {

    final class Close implements BottomSheetEvent {
        public static final BottomSheetEvent.Close INSTANCE = new BottomSheetEvent.Close();

        private Close() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any Close object equals any other, so the constant hash stays consistent with
            // equals.
            if (!(o instanceof BottomSheetEvent.Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1130159753;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }
}
