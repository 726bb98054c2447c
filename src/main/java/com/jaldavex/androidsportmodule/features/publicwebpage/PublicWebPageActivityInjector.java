/*
 * Static helpers that write a deeplink navigator, a main-header factory, a title-header factory
 * and a view-model entry point straight into a PublicWebPageActivity's non-private fields, storing
 * each value as given with no null check.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage;

import app.deeplink.DeeplinkNavigator;

import com.jaldavex.toolbar.MainHeaderViewModel;
import com.jaldavex.toolbar.TitleHeaderViewModel;

public abstract class PublicWebPageActivityInjector {
  public static void injectNavigation(
      final PublicWebPageActivity publicWebPageActivity,
      final DeeplinkNavigator deeplinkNavigator) {
    publicWebPageActivity.deeplinkNavigator = deeplinkNavigator;
  }

  public static void injectMainHeader(
      final PublicWebPageActivity publicWebPageActivity,
      final MainHeaderViewModel.Factory mainHeaderViewModelFactory
  ) {
    publicWebPageActivity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
  }

  /**
   * Stores an entry point, not a built view model; a PublicWebPageViewModel only exists once
   * something calls create with a SavedStateHandle, as PublicWebPageViewModelFactoryImpl shows.
   */
  public static void injectViewModel(
      final PublicWebPageActivity publicWebPageActivity,
      final PublicWebPageViewModel.PublicWebPageEntryPoint publicWebPageViewModelFactory
  ) {
    publicWebPageActivity.publicWebPageViewModelFactory = publicWebPageViewModelFactory;
  }

  public static void injectTitleHeader(
      final PublicWebPageActivity publicWebPageActivity,
      final TitleHeaderViewModel.Factory titleHeaderViewModelFactory
  ) {
    publicWebPageActivity.titleHeaderViewModelFactory = titleHeaderViewModelFactory;
  }
}
