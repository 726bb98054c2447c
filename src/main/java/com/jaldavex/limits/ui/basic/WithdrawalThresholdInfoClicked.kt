package com.jaldavex.limits.ui.basic

/**
 * The info icon of the withdrawal threshold field was clicked.
 */
data object WithdrawalThresholdInfoClicked : BasicLimitsAction
