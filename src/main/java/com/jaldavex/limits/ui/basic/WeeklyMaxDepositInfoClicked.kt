package com.jaldavex.limits.ui.basic

/**
 * The info icon of the weekly max deposit field was clicked.
 */
data object WeeklyMaxDepositInfoClicked : BasicLimitsAction
