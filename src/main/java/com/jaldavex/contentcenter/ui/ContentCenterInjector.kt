/*
 * Static setters that each write one dependency into the matching field of a
 * ContentCenterActivity; @JvmStatic lets Java callers reach them as plain static methods. Each
 * setter only assigns, so the activity must receive all four before it reads those fields.
 */
package com.jaldavex.contentcenter.ui

import app.deeplink.DeeplinkNavigator
import com.jaldavex.toolbar.TitleHeaderViewModel

/**
 * Abstract with only companion members, so it is never instantiated.
 */
abstract class ContentCenterInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: ContentCenterActivity,
            navigator: ContentCenterActivityHandler
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ContentCenterActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ContentCenterActivity,
            viewModelFactory: ContentCenterViewModel.ContentCenterViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(instance: ContentCenterActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
