/*
 * Assigns a view model factory to a scoreboard after the scoreboard is constructed, through a
 * static method with no injector instance needed.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

abstract class AnimatedScoreboardInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: AnimatedScoreboard,
            viewModelFactory: AnimatedScoreboardViewModel.AnimatedScoreboardViewModelFactory
        ) {
            // Overwrites any factory assigned before.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
