/*
 * Bundles what renders a progress bar: the fill fraction plus height, border, animation,
 * start-shape and flame settings.
 */
package com.jaldavex.compose.progressbar

data class ProgressBarViewState(
    val progress: Float,
    val height: ProgressHeight,
    val border: ProgressBorder,
    val animation: ProgressAnimation,
    val startShape: ProgressIndicatorShape,
    val flame: ProgressFlame
) {
    companion object {
        /**
         * Baseline of zero progress, default height, round start, no animation, and a hidden
         * border and flame.
         */
        private val defaultState = ProgressBarViewState(
            progress = 0F,
            height = ProgressHeight.Default,
            border = ProgressBorder(),
            animation = ProgressAnimation(),
            startShape = ProgressIndicatorShape.Round.instance,
            flame = ProgressFlame()
        )
    }
}
