/*
 * Static setters that assign the navigator and view model factory onto a
 * PictureInPictureStreamingActivity, with JvmStatic exposing them as plain static methods to Java
 * callers.
 */
package com.jaldavex.streaming.pip

import match.MatchNavigator

abstract class PictureInPictureActivityInjectors {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: PictureInPictureStreamingActivity, navigator: MatchNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PictureInPictureStreamingActivity, viewModelFactory: PictureInPictureViewModel.PictureInPictureDependencies) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
