/*
 * Supplies two argument-free navigation actions, one to the PESEL step and one to its details
 * destination, each a new ActionOnlyNavDirections per call.
 */
package com.jaldavex.feature.register.ui.pesel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class PeselDirections {
  public static NavDirections toPesel() {
    return new ActionOnlyNavDirections(RegisterDestinations.PESEL);
  }

  public static NavDirections toPeselDetails() {
    return new ActionOnlyNavDirections(RegisterDestinations.PESEL_DETAILS);
  }
}
