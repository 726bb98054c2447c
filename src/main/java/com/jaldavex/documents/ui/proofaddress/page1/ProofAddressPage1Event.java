/*
 * Three stateless event types nest in this interface, each a singleton via INSTANCE, so handlers
 * can compare by identity or type.
 */
package com.jaldavex.documents.ui.proofaddress.page1;

public interface ProofAddressPage1Event {

    public static final class CancelEvent implements ProofAddressPage1Event {
        public static final CancelEvent INSTANCE = new CancelEvent();

        private CancelEvent() {
        }
    }

    /**
     * Implicitly public and static as a nested interface member, just like CancelEvent.
     */
    final class ContinueEvent implements ProofAddressPage1Event {
        public static final ContinueEvent INSTANCE = new ContinueEvent();

        private ContinueEvent() {
        }
    }

    final class RetryEvent implements ProofAddressPage1Event {
        public static final RetryEvent INSTANCE = new RetryEvent();

        private RetryEvent() {
        }
    }


}
