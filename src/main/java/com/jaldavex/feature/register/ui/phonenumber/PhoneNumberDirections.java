/*
 * Supplies argument-free navigation actions for the phone number step: one opens the phone number
 * destination and one moves on to the address destination, each built new on every call.
 */
package com.jaldavex.feature.register.ui.phonenumber;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class PhoneNumberDirections {
  public static NavDirections toPhoneNumber() {
    return new ActionOnlyNavDirections(RegisterDestinations.PHONE_NUMBER);
  }

  /**
   * Argument-free action from the phone number step to the address step.
   */
  public static NavDirections actionRegisterPhoneNumberFragmentToRegisterAddressFragment() {
    return new ActionOnlyNavDirections(RegisterDestinations.ADDRESS);
  }
}
