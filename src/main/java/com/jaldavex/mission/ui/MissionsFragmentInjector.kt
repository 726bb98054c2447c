package com.jaldavex.mission.ui

import com.jaldavex.feature.melneto.ui.MelneToCallbacks
import com.jaldavex.feature.melneto.ui.MelsaTraWebviewViewModel
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.toolbar.MainHeaderViewModel

// Sets the injected dependencies on a MissionsFragment.
abstract class MissionsFragmentInjector {
  /**
   * Each setter only assigns one field on the given fragment. The fragment sees the dependency
   * only if the setter runs before that field is read.
   */
  companion object Injector {
    @JvmStatic
    fun setMissionNavigator(instance: MissionsFragment, missionNavigator: MissionNavigator) {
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
    fun setMelsaTraAnalytics(instance: MissionsFragment, melsaTraAnalytics:
        MelneToCallbacks) {
      instance.melsaTraAnalytics = melsaTraAnalytics
    }

    @JvmStatic
    fun setVibratorHelper(instance: MissionsFragment, vibratorHelper: AndroidSdk) {
      instance.vibratorHelper = vibratorHelper
    }

    @JvmStatic
    fun setMelsaTraWebviewViewModelFactory(instance: MissionsFragment,
        melsaTraWebviewViewModelFactory: MelsaTraWebviewViewModel.MelsaTraWebviewViewModelFactory) {
      instance.melsaTraWebviewViewModelFactory = melsaTraWebviewViewModelFactory
    }
  }
}
