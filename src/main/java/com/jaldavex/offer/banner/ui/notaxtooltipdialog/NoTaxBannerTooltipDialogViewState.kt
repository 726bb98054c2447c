/*
 * Single-field UI state holding the conditions text shown under the tooltip header.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

import state.StringResource

data class NoTaxBannerTooltipDialogViewState(
    val conditionsText: StringResource = StringResource.Raw(),
)
