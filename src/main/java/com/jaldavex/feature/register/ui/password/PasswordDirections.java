/*
 * Builds the argument-free navigation action to the password destination, returning a new
 * ActionOnlyNavDirections on each call.
 */
package com.jaldavex.feature.register.ui.password;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class PasswordDirections {
  public static NavDirections toPassword() {
    return new ActionOnlyNavDirections(RegisterDestinations.PASSWORD);
  }
}
