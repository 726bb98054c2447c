/*
 * Builds the argument-free navigation action to the birthdate destination, returning a new
 * ActionOnlyNavDirections for RegisterDestinations.BIRTHDATE on each call.
 */
package com.jaldavex.feature.register.ui.birthdate;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class BirthdateDirections {
  public static NavDirections toBirthdate() {
    return new ActionOnlyNavDirections(RegisterDestinations.BIRTHDATE);
  }
}
