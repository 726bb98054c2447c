/*
 * Kinds of input a text field can take; TextFieldConfig defaults to TEXT.
 */
package app.textfield

enum class TextFieldType {
    TEXT,
    FIRSTNAME,
    LASTNAME,
    EMAIL,
    ADDRESS,
    NUMBER;

    companion object
}
