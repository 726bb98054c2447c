/*
 * Supplies two argument-free navigation actions, one to the gender step and one to its details
 * destination, each a new ActionOnlyNavDirections per call.
 */
package com.jaldavex.feature.register.ui.gender;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class GenderDirections {
  public static NavDirections toGender() {
    return new ActionOnlyNavDirections(RegisterDestinations.GENDER);
  }

  public static NavDirections toGenderDetails() {
    return new ActionOnlyNavDirections(RegisterDestinations.GENDER_DETAILS);
  }
}
