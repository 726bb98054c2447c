/*
 * Sets the five dependencies of ResponsibleGamingExclusionActivity by assigning fields directly,
 * with one static method per field. Each method writes the given object into the matching property
 * of the instance, with no checks and no return value. A field stays unset until its method has
 * been called, so these calls must finish before the activity reads the fields. For this to work,
 * those properties must be writable from outside the activity.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import account.AccountNavigator

public abstract class ResponsibleGamingExclusionActivityInjector {
  public companion object {
    @JvmStatic
    public fun injectAccountNavigator(instance: ResponsibleGamingExclusionActivity,
        accountNavigator: AccountNavigator): Unit {
      instance.accountNavigator = accountNavigator
    }

    @JvmStatic
    public fun injectFooterNavigator(instance: ResponsibleGamingExclusionActivity,
        footerNavigator: FooterNavigator): Unit {
      instance.footerNavigator = footerNavigator
    }

    @JvmStatic
    public fun injectFooterViewModelFactory(instance: ResponsibleGamingExclusionActivity,
        footerViewModelFactory: FooterViewModel.FooterView): Unit {
      instance.footerViewModelFactory = footerViewModelFactory
    }

    @JvmStatic
    public fun injectTitleHeaderViewModelFactory(instance: ResponsibleGamingExclusionActivity,
        titleHeaderViewModelFactory: TitleHeaderViewModel.Factory): Unit {
      instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: ResponsibleGamingExclusionActivity,
        viewModelFactory: ResponsibleGamingExclusionViewModel.Factory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
