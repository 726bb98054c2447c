package com.jaldavex.androidsportmodule.features.withdraw;

import androidx.lifecycle.d0_2;

import n80.d_2;

import n90.a_2;

/**
 * Adapts WithdrawViewModelFactory to WithdrawViewModel.Factory. create forwards the handle
 * unchanged.
 */
public final class WithdrawViewModelFactoryImpl implements WithdrawViewModel.Factory {
  private final WithdrawViewModelFactory factory;

  WithdrawViewModelFactoryImpl(final WithdrawViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * The constructor is package-private, so other packages obtain instances through this method.
   */
  public static a_2 provide(final WithdrawViewModelFactory factory) {
    return d_2.a(new WithdrawViewModelFactoryImpl(factory));
  }

  @Override
  public WithdrawViewModel create(final d0_2 savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
