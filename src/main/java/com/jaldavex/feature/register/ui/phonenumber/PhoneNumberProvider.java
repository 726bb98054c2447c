/*
 * Dagger factory for RegisterPhoneNumberViewStateUpdateProvider. Each get or create call builds a
 * new object with no caching, and the factory itself is the single INSTANCE assigned in the static
 * initializer.
 */
package com.jaldavex.feature.register.ui.phonenumber;

import dagger.internal.Factory;

public final class PhoneNumberProvider implements Factory {
  public static final PhoneNumberProvider INSTANCE;

  private PhoneNumberProvider() {
  }

  public static PhoneNumberProvider getInstance() {
    return INSTANCE;
  }

  public static RegisterPhoneNumberViewStateUpdateProvider create() {
    return new RegisterPhoneNumberViewStateUpdateProvider();
  }

  @Override
  public RegisterPhoneNumberViewStateUpdateProvider get() {
    return create();
  }

  static {
    PhoneNumberProvider instance = new PhoneNumberProvider();
    INSTANCE = instance;
  }
}
