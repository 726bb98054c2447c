/*
 * Dagger factory for RegisterPeselResultReducer. Both get and create return a new reducer on every
 * call, while the factory itself is the shared INSTANCE set up in the static initializer.
 */
package com.jaldavex.feature.register.ui.pesel;

import dagger.internal.Factory;

public final class PeselProvider implements Factory {
  public static final PeselProvider INSTANCE;

  private PeselProvider() {
  }

  public static PeselProvider getInstance() {
    return INSTANCE;
  }

  public static RegisterPeselResultReducer create() {
    return new RegisterPeselResultReducer();
  }

  @Override
  public RegisterPeselResultReducer get() {
    return create();
  }

  static {
    PeselProvider instance = new PeselProvider();
    INSTANCE = instance;
  }
}
