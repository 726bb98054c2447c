/*
 * Text field error state; by default nothing is shown and the data counts as enough.
 */
package textfield.validation

data class TextFieldError(
    val displayMessage: Boolean = false,
    val errorMessage: String = "",
    val hasEnoughData: Boolean = true,
)
