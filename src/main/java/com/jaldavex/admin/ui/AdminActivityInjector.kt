/*
 * Static setters that each assign one lateinit field of AdminActivity, so injection code can fill
 * the activity's dependencies from outside.
 */
package com.jaldavex.admin.ui

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.Navigator

/**
 * Injector of [AdminActivity].
 */
abstract class AdminActivityInjector {

  companion object {
    @JvmStatic
    fun setNavigator(instance: AdminActivity, navigator: Navigator) {
      instance.navigator = navigator
    }

    @JvmStatic
    fun setTitleHeaderViewModelFactory(
      instance: AdminActivity,
      titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
    ) {
      instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
    }

    @JvmStatic
    fun setViewModelFactory(instance: AdminActivity, viewModelFactory: AdminViewModel.Factory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
