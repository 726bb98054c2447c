/*
 * Writes dependencies into a TutorialFirstBetActivity through static setters. Each method stores
 * its single argument in one matching activity property, overwriting any earlier value, so the
 * activity must already exist when they are called. @JvmStatic also exposes each setter as a
 * static method to Java callers.
 */
package com.jaldavex.feature.bettutorial.ui

import com.jaldavex.feature.bettutorial.ui.mybetsstep.MyBetsStepViewModel
import com.jaldavex.feature.bettutorial.ui.popularstep.BetTutorialPopularStepViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks

/**
 * This class is abstract and has only a companion object, so its members are used without creating
 * an instance.
 */
abstract class TutorialFirstBetInjector2 {

  companion object {

    @JvmStatic
    fun injectMainHeaderViewModelFactory(activity: TutorialFirstBetActivity, mainHeaderViewModelFactory: MainHeaderViewModel.Factory) {
      activity.mainHeaderViewModelFactory = mainHeaderViewModelFactory
    }

    @JvmStatic
    fun injectMyBetsStepViewModelFactory(activity: TutorialFirstBetActivity, myBetsStepViewModelFactory: MyBetsStepViewModel.Actions) {
      activity.myBetsStepViewModelFactory = myBetsStepViewModelFactory
    }

    @JvmStatic
    fun injectNavigator(activity: TutorialFirstBetActivity, navigator: ToolbarCallbacks) {
      activity.navigator = navigator
    }

    @JvmStatic
    fun injectPopularStepViewModelFactory(activity: TutorialFirstBetActivity, popularStepViewModelFactory: BetTutorialPopularStepViewModel.Factory) {
      activity.popularStepViewModelFactory = popularStepViewModelFactory
    }
  }
}
