/*
 * Dagger factory for RegisterGodfatherViewStateConverter. Both get and the static create build a
 * new converter on every call, while the factory itself is one shared INSTANCE set in the static
 * initializer.
 */
package com.jaldavex.feature.register.ui.godfather;

import dagger.internal.Factory;

public final class GodfatherProvider implements Factory {
  public static final GodfatherProvider INSTANCE;

  private GodfatherProvider() {
  }

  public static GodfatherProvider getInstance() {
    return INSTANCE;
  }

  public static RegisterGodfatherViewStateConverter create() {
    return new RegisterGodfatherViewStateConverter();
  }

  @Override
  public RegisterGodfatherViewStateConverter get() {
    return create();
  }

  static {
    GodfatherProvider instance = new GodfatherProvider();
    INSTANCE = instance;
  }
}
