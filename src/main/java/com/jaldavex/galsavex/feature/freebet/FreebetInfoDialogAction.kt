/*
 * Effects the view model sends to the fragment; Dismiss closes the dialog.
 */
package com.jaldavex.galsavex.feature.freebet

sealed class FreebetInfoDialogAction {
    data object Dismiss : FreebetInfoDialogAction()
}
