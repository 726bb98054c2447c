/*
 * Builds the dialog's view state from saved BasicMessageData and from three replaceable click
 * actions. By default, each action dismisses the dialog. Assigning any action rebuilds the whole
 * state, so the modal picks up the new lambda. dismiss sends the Close effect that the fragment
 * turns into a dismissal.
 */
package com.jaldavex.compose.widget.dialog

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState
import viewmodel.AssistedViewModelFactory

class BasicDialogViewModel(
  appContext: Context,
  savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<BasicDialogViewState, BasicDialogEffect>(appContext, BasicDialogViewState()) {

  /**
   * Throws at construction if the handle lacks the entry that createArgs stores under this key.
   */
  private val messageData = savedStateHandle.get<BasicMessageData>(ARGS_BASIC_MESSAGE_DATA)!!

  /**
   * The custom setter runs only on later assignments, not for this default.
   */
  var primaryAction: () -> Unit = { dismiss() }
    set(value) {
      field = value
      updateState()
    }

  var secondaryAction: (() -> Unit) = { dismiss() }
    set(value) {
      field = value
      updateState()
    }

  var dismissAction: (() -> Unit) = { dismiss() }
    set(value) {
      field = value
      updateState()
    }

  /**
   * The defaults above bypass their setters, so without this call the first state would have no
   * texts or actions.
   */
  init {
    updateState()
  }

  /**
   * Copies all fields each time, reading the current action lambdas.
   */
  private fun updateState() {
    updateViewState {
      it.copy(
        title = messageData.title,
        content = messageData.content,
        upButtonViewState = UpButtonViewState(
          type = messageData.popupStyle.buttonVariant,
          buttonViewState = ButtonViewState(
            text = messageData.positiveButtonText,
            onClick = primaryAction
          )
        ),
        downButtonViewState = when (messageData.popupStyle) {
          // The single-button layout has no lower button and ignores negativeButtonText.
          DialogButtonLayout.ONE_BUTTON_TERTIARY -> null
          // The two-button layout adds a ghost-styled lower button wired to secondaryAction.
          DialogButtonLayout.TWO_BUTTONS_PRIMARY -> DownButtonViewState(
            type = ModalButtonStyle.GHOST,
            buttonViewState = ButtonViewState(
              text = messageData.negativeButtonText,
              onClick = secondaryAction
            )
          )
        },
        dismissRequest = dismissAction,
        dismissible = messageData.dismissable
      )
    }
  }

  /**
   * Also the default body of all three actions.
   */
  fun dismiss() {
    sendEffect(BasicDialogEffect.Close)
  }

  interface Factory : AssistedViewModelFactory<BasicDialogViewModel>

  companion object {
    private const val ARGS_BASIC_MESSAGE_DATA = "ARGS_BASIC_MESSAGE_DATA"
    fun createArgs(messageData: BasicMessageData) = mapOf<String, BasicMessageData>(
      ARGS_BASIC_MESSAGE_DATA to messageData
    )
  }
}
