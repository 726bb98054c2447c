/*
 * Mutable settings for a text field: input type, optional style and color values, placeholder,
 * hint options and length bounds, with both length bounds defaulting to 0.
 */
package app.textfield

/**
 * The properties are vars, so equals and hashCode change after any assignment.
 */
data class TextFieldConfig(
    var type: TextFieldType = TextFieldType.TEXT,
    var textStyle: Int? = null,
    var textColor: Int? = null,
    var placeholder: String = "",
    var hintEnabled: Boolean = false,
    var hintStyle: Int? = null,
    var inputLayoutHintTypeFace: Int? = null,
    var hintTextColor: Int? = null,
    var minLength: Int = 0,
    var maxLength: Int = 0
)
