/*
 * Holds the last recorded banner inputs, and its defaults act as the reset value after Hidden.
 */
package com.jaldavex.feature.alritor.ui

import betbannermodel.AlriTor
import com.jaldavex.sdk.extension.zero
import java.math.BigDecimal

data class PreviousState(
    val previousOdds: BigDecimal = zero,
    val previousNumberOfSelections: Int = 0,
    val previousAlriTor: AlriTor = AlriTor.Empty,
    val previousProcessState: AlriTorPresentation = AlriTorPresentation.DEFAULT,
)
