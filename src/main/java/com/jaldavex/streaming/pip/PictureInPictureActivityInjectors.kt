package com.jaldavex.streaming.pip

import navigation.Navigator

/**
 * Static setters filling the activity's navigator and ViewModel factory after it is created.
 */
abstract class PictureInPictureActivityInjectors {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: PictureInPictureStreamingActivity, navigator: Navigator) {
            instance.setNavigator(navigator)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PictureInPictureStreamingActivity, viewModelFactory: PictureInPictureViewModel.PictureInPictureDependencies) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
