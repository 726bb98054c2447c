/*
 * Supplies the argument-free navigation action to the name step, building a new one on every call.
 */
package com.jaldavex.feature.register.ui.name;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class NameDirections {
  public static NavDirections toName() {
    return new ActionOnlyNavDirections(RegisterDestinations.NAME);
  }
}
