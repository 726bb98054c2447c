/*
 * Builds the argument-free navigation action that opens the proof-of-ID step through its register
 * destination.
 */
package com.jaldavex.feature.register.ui.proofofid;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class ProofOfIdDirections {
    public static NavDirections openProofOfId() {
        return new ActionOnlyNavDirections(RegisterDestinations.PROOF_OF_ID);
    }
}
