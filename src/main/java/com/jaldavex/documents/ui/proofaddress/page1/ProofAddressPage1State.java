/*
 * Three stateless UI state types nest in this interface; each is a singleton holding no data, so
 * an identity check against INSTANCE tells them apart.
 */
package com.jaldavex.documents.ui.proofaddress.page1;

public interface ProofAddressPage1State {

    public static final class ErrorState implements ProofAddressPage1State {
        public static final ErrorState INSTANCE = new ErrorState();

        private ErrorState() {
        }
    }

    final class LoadingState implements ProofAddressPage1State {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
        }
    }

    final class ReadyState implements ProofAddressPage1State {
        public static final ReadyState INSTANCE = new ReadyState();

        private ReadyState() {
        }
    }


}
