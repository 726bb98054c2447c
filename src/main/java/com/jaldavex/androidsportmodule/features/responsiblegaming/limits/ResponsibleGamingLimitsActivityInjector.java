/*
 * Static helpers that write a main-header factory and a DepositLimitWebPageViewModel into a
 * ResponsibleGamingLimitsActivity's non-private fields, storing each value as given with no null
 * check.
 */
package com.jaldavex.androidsportmodule.features.responsiblegaming.limits;

import com.jaldavex.toolbar.MainHeaderViewModel;

public abstract class ResponsibleGamingLimitsActivityInjector {
  public static void injectMainHeader(
      final ResponsibleGamingLimitsActivity responsibleGamingLimitsActivity,
      final MainHeaderViewModel.Factory mainHeaderViewModelFactory
  ) {
    responsibleGamingLimitsActivity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
  }

  public static void injectViewModel(
      final ResponsibleGamingLimitsActivity responsibleGamingLimitsActivity,
      final DepositLimitWebPageViewModel depositLimitViewModel
  ) {
    // This field receives a built view model instance, not a factory, unlike the header field set
    // above.
    responsibleGamingLimitsActivity.responsibleGamingDepositLimitViewModel = depositLimitViewModel;
  }
}
