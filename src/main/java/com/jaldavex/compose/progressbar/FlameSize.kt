package com.jaldavex.compose.progressbar

/**
 * Size of the flame drawn at the end of the progress bar; the ProgressBar composable turns each
 * into its size in dp.
 */
sealed interface FlameSize {
    data object Default : FlameSize
    data object Small : FlameSize
}
