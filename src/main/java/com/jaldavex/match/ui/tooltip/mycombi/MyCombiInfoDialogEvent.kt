/*
 * Effects the info dialog view model sends to its fragment, here a dismiss request.
 */
package com.jaldavex.match.ui.tooltip.mycombi

sealed class MyCombiInfoDialogEvent {
    object Dismiss : MyCombiInfoDialogEvent()
}
