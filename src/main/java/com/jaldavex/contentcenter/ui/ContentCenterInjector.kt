package com.jaldavex.contentcenter.ui

import app.deeplink.DeeplinkNavigator
import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class ContentCenterInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: ContentCenterActivity,
            navigator: ContentCenterActivityHandler
        ) {
            instance.setNavigator(navigator)
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ContentCenterActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.setTitleHeaderViewModelFactory(titleHeaderViewModelFactory)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ContentCenterActivity,
            viewModelFactory: ContentCenterViewModel.ContentCenterViewModelFactory
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun injectDeeplinkNavigator(instance: ContentCenterActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.setDeeplinkNavigator(deeplinkNavigator)
        }
    }
}
