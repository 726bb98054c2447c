package com.jaldavex.limits.ui.basic

/**
 * The info icon of the daily time field was clicked.
 */
data object DailyTimeInfoClicked : BasicLimitsAction
