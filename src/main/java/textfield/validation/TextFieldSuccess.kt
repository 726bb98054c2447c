/*
 * Text field success state; by default no message is displayed.
 */
package textfield.validation

data class TextFieldSuccess(
    val displayMessage: Boolean = false,
    val successMessage: String = "",
)
