/*
 * Assigns the given view model factory to a TwitchStreamingView's factory field.
 */
package com.jaldavex.streaming.ui

abstract class TwitchStreamingViewMembersInjector {

    companion object {

        @JvmStatic
        fun inject(instance: TwitchStreamingView, twitchStreamingViewModelFactory: TwitchStreamingViewModel.Factory) {
            instance.twitchStreamingViewModelFactory = twitchStreamingViewModelFactory
        }
    }
}
