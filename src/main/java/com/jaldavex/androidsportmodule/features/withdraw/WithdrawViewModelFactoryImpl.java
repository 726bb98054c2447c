/*
 * Adapts a WithdrawViewModelFactory to WithdrawViewModel.Factory, so create simply forwards its
 * SavedStateHandle to factory.get.
 */
package com.jaldavex.androidsportmodule.features.withdraw;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WithdrawViewModelFactoryImpl implements WithdrawViewModel.Factory {
  private final WithdrawViewModelFactory factory;

  WithdrawViewModelFactoryImpl(final WithdrawViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Dagger's InstanceFactory hands back this one adapter on every get of the returned Provider.
   */
  public static Provider provide(final WithdrawViewModelFactory factory) {
    return InstanceFactory.create(new WithdrawViewModelFactoryImpl(factory));
  }

  @Override
  public WithdrawViewModel create(final SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
