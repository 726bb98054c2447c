package com.jaldavex.feature.payment.ui;

public interface PaymentNavigation {

    /**
     * Stateless singleton: any two Close objects are equal, and the fixed hash keeps equal objects
     * hashing alike.
     */
    final class Close implements PaymentNavigation {
        public static final PaymentNavigation.Close INSTANCE = new PaymentNavigation.Close();

        private Close() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentNavigation.Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 441429693;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * Stateless singleton carrying no arguments: any two NavigateToDocuments objects are equal,
     * and the fixed hash keeps equal objects hashing alike.
     */
    final class NavigateToDocuments implements PaymentNavigation {
        public static final PaymentNavigation.NavigateToDocuments INSTANCE = new PaymentNavigation.NavigateToDocuments();

        private NavigateToDocuments() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentNavigation.NavigateToDocuments)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2113137583;
        }

        @Override
        public String toString() {
            return "NavigateToDocuments";
        }
    }
}
