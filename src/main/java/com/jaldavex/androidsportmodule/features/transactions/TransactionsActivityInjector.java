/*
 * Static helpers that write a title-header view-model factory and a built TransactionsViewModel
 * into a TransactionsActivity's non-private fields, storing each value as given, null included.
 */
package com.jaldavex.androidsportmodule.features.transactions;

import com.jaldavex.toolbar.TitleHeaderViewModel;

public abstract class TransactionsActivityInjector {
  public static void injectTitleHeader(final TransactionsActivity transactionsActivity,
      final TitleHeaderViewModel.Factory titleHeaderViewModelFactory) {
    transactionsActivity.headerViewModelFactory = titleHeaderViewModelFactory;
  }

  public static void injectViewModel(final TransactionsActivity transactionsActivity,
      final TransactionsViewModel transactionsViewModel) {
    transactionsActivity.transactionsViewModel = transactionsViewModel;
  }
}
