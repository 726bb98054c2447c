/*
 * Supplies three argument-free navigation actions for proof of address: the main destination plus
 * its old and new variants, each mapped to its own RegisterDestinations id and built new on every
 * call.
 */
package com.jaldavex.feature.register.ui.proofofaddress;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class ProofOfAddressDirections {
  public static NavDirections toProofOfAddress() {
    return new ActionOnlyNavDirections(RegisterDestinations.PROOF_OF_ADDRESS);
  }

  public static NavDirections toProofOfAddressOld() {
    return new ActionOnlyNavDirections(RegisterDestinations.PROOF_OF_ADDRESS_OLD);
  }

  public static NavDirections toProofOfAddressNew() {
    return new ActionOnlyNavDirections(RegisterDestinations.PROOF_OF_ADDRESS_NEW);
  }
}
