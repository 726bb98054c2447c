package com.jaldavex.compose.progressbar

/**
 * The progress bar's height step; the ProgressBar composable turns each into its size in dp.
 */
sealed interface ProgressHeight {
    data object Default : ProgressHeight
    data object Small : ProgressHeight
    data object Large : ProgressHeight
}
