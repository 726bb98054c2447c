/*
 * Static helpers that write a LockManager, a main-header factory and a WithdrawViewModel.Factory
 * into a WithdrawActivity's non-private fields, storing each value as given with no null check.
 */
package com.jaldavex.androidsportmodule.features.withdraw;

import com.jaldavex.sdk.navigation.LockManager;
import com.jaldavex.toolbar.MainHeaderViewModel;

public abstract class WithdrawActivityInjector {
  public static void injectNavigator(final WithdrawActivity withdrawActivity,
      final LockManager lockManager) {
    withdrawActivity.lockManager = lockManager;
  }

  public static void injectMainHeader(
      final WithdrawActivity withdrawActivity,
      final MainHeaderViewModel.Factory mainHeaderViewModelFactory
  ) {
    withdrawActivity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
  }

  /**
   * Stores a factory rather than a view model; WithdrawViewModelFactoryImpl shows that its create
   * needs a SavedStateHandle to build one.
   */
  public static void injectViewModel(final WithdrawActivity withdrawActivity,
      final WithdrawViewModel.Factory withdrawViewModelFactory) {
    withdrawActivity.withdrawViewModelFactory = withdrawViewModelFactory;
  }
}
