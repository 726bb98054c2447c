/*
 * Events for the proof-of-ID step: submit and back. Both carry no data and exist as single shared
 * instances behind private constructors.
 */
package com.jaldavex.feature.register.ui.proofofid;

public interface ProofOfIdEvents {

    final class ProofOfIdSubmit implements ProofOfIdEvents {
        public static final ProofOfIdSubmit INSTANCE = new ProofOfIdSubmit();

        private ProofOfIdSubmit() {
        }
    }

    final class ProofOfIdBack implements ProofOfIdEvents {
        public static final ProofOfIdBack INSTANCE = new ProofOfIdBack();

        private ProofOfIdBack() {
        }
    }
}
