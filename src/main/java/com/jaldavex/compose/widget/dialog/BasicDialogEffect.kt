/*
 * Effects sent once from the dialog view model; Close asks the fragment to dismiss.
 */
package com.jaldavex.compose.widget.dialog

sealed class BasicDialogEffect {
  object Close : BasicDialogEffect()
}
