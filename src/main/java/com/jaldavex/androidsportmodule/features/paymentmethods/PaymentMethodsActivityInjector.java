/*
 * Static helpers that write a title-header view-model factory and a built PaymentMethodsViewModel
 * straight into a PaymentMethodsActivity's fields, so those fields must not be private; each value
 * is stored as given, null included.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods;

import com.jaldavex.toolbar.TitleHeaderViewModel;

public abstract class PaymentMethodsActivityInjector {
  public static void injectTitleHeader(
      final PaymentMethodsActivity paymentMethodsActivity,
      final TitleHeaderViewModel.Factory titleHeaderViewModelFactory
  ) {
    paymentMethodsActivity.headerViewModelFactory = titleHeaderViewModelFactory;
  }

  public static void injectViewModel(
      final PaymentMethodsActivity paymentMethodsActivity,
      final PaymentMethodsViewModel paymentMethodsViewModel
  ) {
    paymentMethodsActivity.paymentMethodsViewModel = paymentMethodsViewModel;
  }
}
