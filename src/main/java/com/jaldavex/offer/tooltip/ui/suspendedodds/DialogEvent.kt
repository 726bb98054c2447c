/*
 * Defines the one-shot effects the dialog view model sends; dismissal is the only one defined.
 */
package com.jaldavex.offer.tooltip.ui.suspendedodds

sealed class DialogEvent {

    object DismissEvent : DialogEvent()

}
