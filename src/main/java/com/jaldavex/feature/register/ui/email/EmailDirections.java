/*
 * Supplies an argument-free navigation action to the email step, creating a new one on every call.
 */
package com.jaldavex.feature.register.ui.email;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class EmailDirections {
  public static NavDirections toEmail() {
    return new ActionOnlyNavDirections(RegisterDestinations.EMAIL);
  }
}
