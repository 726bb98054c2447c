/*
 * Maps a button's type and its text, enabled and loading flags to a UI model; primary gets the
 * modal button data model.
 */
package com.jaldavex.tactics.modals

data class UpButtonViewState(
    private val type: ButtonType,
    val buttonViewState: ButtonViewState
) {

    fun toUiModel(): ButtonUiModel {
        return when (type) {
            ButtonType.PRIMARY -> ButtonUiModel.ModalButtonData(
                text = buttonViewState.text,
                isEnabled = buttonViewState.enabled,
                isLoading = buttonViewState.loading
            )

            // Secondary and tertiary buttons share one model, so their type distinction is lost
            // here.
            ButtonType.SECONDARY, ButtonType.TERTIARY -> ButtonUiModel.SecondaryButtonUiModel(
                text = buttonViewState.text,
                isEnabled = buttonViewState.enabled,
                isLoading = buttonViewState.loading
            )
        }
    }

}
