/*
 * Implements the view model factory by delegating to `AnimatedScoreboardDelegateFactory`, and
 * wraps one instance in a Dagger `Provider`.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

import dagger.internal.InstanceFactory
import javax.inject.Provider

class AnimatedScoreboardViewModelFactoryImpl constructor(private val delegateFactory: AnimatedScoreboardDelegateFactory) : AnimatedScoreboardViewModel.AnimatedScoreboardViewModelFactory {
    override fun create(): AnimatedScoreboardViewModel {
        // Returns a new view model on every call.
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: AnimatedScoreboardDelegateFactory): Provider<AnimatedScoreboardViewModel.AnimatedScoreboardViewModelFactory> {
            // `InstanceFactory` returns this one factory instance from every `get`.
            return InstanceFactory.create(AnimatedScoreboardViewModelFactoryImpl(delegateFactory));
        }
    }
}
