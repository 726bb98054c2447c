/*
 * One-shot effects the market info dialog view model emits, only dismissal.
 */
package com.jaldavex.offer.tooltip.ui.market

sealed class MarketTypeInfoDialogEvent {
    object MarketTypeInfoDialogDismiss : MarketTypeInfoDialogEvent()
}
