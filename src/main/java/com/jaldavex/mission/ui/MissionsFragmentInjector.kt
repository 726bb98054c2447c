/*
 * Stores each of six collaborators in its matching property on a MissionsFragment through one
 * static setter per dependency. Java callers can invoke these as plain static methods.
 */
package com.jaldavex.mission.ui

import com.jaldavex.feature.melneto.ui.MelneToCallbacks
import com.jaldavex.feature.melneto.ui.RewardGameWebviewViewModel
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.toolbar.MainHeaderViewModel

// Sets the injected dependencies on a MissionsFragment.
abstract class MissionsFragmentInjector {
  companion object Injector {
    @JvmStatic
    fun setMissionNavigator(instance: MissionsFragment, missionNavigator: MissionNavigator) {
      // Each setter only writes the property without checks, so it must run before the fragment
      // first reads that property.
      instance.missionNavigator = missionNavigator
    }

    @JvmStatic
    fun setViewModelFactory(instance: MissionsFragment, viewModelFactory:
        MissionListViewModel.MissionsScreen) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun setMainHeaderViewModelFactory(instance: MissionsFragment, mainHeaderViewModelFactory:
        MainHeaderViewModel.Factory) {
      instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
    }

    @JvmStatic
    fun setRewardGameAnalytics(instance: MissionsFragment, rewardGameAnalytics:
        MelneToCallbacks) {
      instance.rewardGameAnalytics = rewardGameAnalytics
    }

    @JvmStatic
    fun setVibratorHelper(instance: MissionsFragment, vibratorHelper: AndroidSdk) {
      instance.vibratorHelper = vibratorHelper
    }

    @JvmStatic
    fun setRewardGameWebviewViewModelFactory(instance: MissionsFragment,
        rewardGameWebviewViewModelFactory: RewardGameWebviewViewModel.RewardGameWebviewViewModelFactory) {
      instance.rewardGameWebviewViewModelFactory = rewardGameWebviewViewModelFactory
    }
  }
}
