package com.jaldavex.feature.payment.ui;

public interface PaymentScreenAction {

    /**
     * Stateless singleton: equals holds for any Close object, and the fixed hash keeps equal
     * objects hashing alike.
     */
    final class Close implements PaymentScreenAction {
        public static final PaymentScreenAction.Close INSTANCE = new PaymentScreenAction.Close();

        private Close() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentScreenAction.Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -269404960;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }
}
