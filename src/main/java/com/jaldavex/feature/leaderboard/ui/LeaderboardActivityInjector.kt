/*
 * Static setters that assign the activity's three lateinit dependencies, one public field each.
 * They must all run before onCreate reads the toolbar navigator or either lazy view model.
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks

public abstract class LeaderboardActivityInjector {

  public companion object {

    @JvmStatic
    public fun injectToolbarNavigator(
      instance: LeaderboardActivity,
      toolbarNavigator: ToolbarCallbacks,
    ) {
      instance.toolbarNavigator = toolbarNavigator
    }

    @JvmStatic
    public fun injectMainHeaderViewModelFactory(
      instance: LeaderboardActivity,
      mainHeaderViewModelFactory: MainHeaderViewModel.Factory
    ) {
      instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
    }

    @JvmStatic
    public fun injectViewModelFactory(
      instance: LeaderboardActivity,
      viewModelFactory: LeaderboardViewModel.Factory
    ) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
