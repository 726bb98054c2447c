/*
 * Builds the scoreboard view model; the instance method and the companion method both return a new
 * view model on each call.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

class AnimatedScoreboardDelegateFactory {

    companion object {
        @JvmStatic
        fun create(): AnimatedScoreboardDelegateFactory = AnimatedScoreboardDelegateFactory()
        fun createViewModel(): AnimatedScoreboardViewModel = AnimatedScoreboardViewModel()
    }

    /**
     * Delegates to the companion, so calling on an instance or statically gives the same result.
     */
    fun createViewModel(): AnimatedScoreboardViewModel = Companion.createViewModel()
}
