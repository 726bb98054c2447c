/*
 * Wraps the confirmation type, which defaults to bet placement.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation

data class ConfirmationSpecs(
    val type: ConfirmationType = ConfirmationType.BET_PLACEMENT
)
