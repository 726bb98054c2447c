/*
 * Events for the postal code step: submit and back. Each is a stateless singleton, so handlers can
 * match them by type or compare them by identity.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal;

public interface PostalCodeEvents {

    final class PostalCodeSubmit implements PostalCodeEvents {
        public static final PostalCodeSubmit INSTANCE = new PostalCodeSubmit();

        private PostalCodeSubmit() {
        }
    }

    final class PostalCodeBack implements PostalCodeEvents {
        public static final PostalCodeBack INSTANCE = new PostalCodeBack();

        private PostalCodeBack() {
        }
    }
}
