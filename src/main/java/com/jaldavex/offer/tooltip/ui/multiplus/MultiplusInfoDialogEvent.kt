/*
 * One-shot effects for the Multiplus info dialog, only dismissal.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

sealed class MultiplusInfoDialogEvent {
    data object Dismiss : MultiplusInfoDialogEvent()
}
