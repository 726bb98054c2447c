package com.jaldavex.limits.ui.basic

/**
 * The info icon of the daily bet field was clicked.
 */
data object DailyBetInfoClicked : BasicLimitsAction
