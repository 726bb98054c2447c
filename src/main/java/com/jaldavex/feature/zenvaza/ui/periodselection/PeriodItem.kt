package com.jaldavex.feature.zenvaza.ui.periodselection

/**
 * One row of the period picker: the time range's id and its formatted label.
 */
data class PeriodItem(val periodId: String, val label: String)
