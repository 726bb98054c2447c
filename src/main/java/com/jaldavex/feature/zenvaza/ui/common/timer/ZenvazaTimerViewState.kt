package com.jaldavex.feature.zenvaza.ui.common.timer

/**
 * Every field has a default, so ZenvazaTimerViewState() is valid with empty text.
 */
data class ZenvazaTimerViewState(
    val specs: ZenvazaTimerSpecs = ZenvazaTimerSpecs(),
    val text: String = ""
)
