/*
 * One-shot effect the tooltip view model sends; Dismiss asks the dialog to close.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

sealed class NoTaxBannerTooltipDialogEffect {

    object Dismiss : NoTaxBannerTooltipDialogEffect()
}
