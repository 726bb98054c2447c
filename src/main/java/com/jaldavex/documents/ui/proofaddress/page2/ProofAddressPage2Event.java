/*
 * Four stateless event types nest in this interface, each with one shared INSTANCE; none overrides
 * equals, so equality is identity.
 */
package com.jaldavex.documents.ui.proofaddress.page2;

public interface ProofAddressPage2Event {

    /**
     * Implicitly public and static as a nested interface member, as visible as DismissEvent.
     */
    final class BackEvent implements ProofAddressPage2Event {
        public static final BackEvent INSTANCE = new BackEvent();

        private BackEvent() {
        }
    }

    public static final class DismissEvent implements ProofAddressPage2Event {
        public static final DismissEvent INSTANCE = new DismissEvent();

        private DismissEvent() {
        }
    }

    final class RetryEvent implements ProofAddressPage2Event {
        public static final RetryEvent INSTANCE = new RetryEvent();

        private RetryEvent() {
        }
    }

    final class SubmitEvent implements ProofAddressPage2Event {
        public static final SubmitEvent INSTANCE = new SubmitEvent();

        private SubmitEvent() {
        }
    }


}
