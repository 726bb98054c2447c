/*
 * Builds the argument-free navigation action to the first-names destination, returning a new
 * ActionOnlyNavDirections on each call.
 */
package com.jaldavex.feature.register.ui.firstnames;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class FirstNamesDirections {
  public static NavDirections toFirstNames() {
    return new ActionOnlyNavDirections(RegisterDestinations.FIRST_NAMES);
  }
}
