/*
 * Immutable snapshot of a field's validity, loading flag, error visibility and optional error
 * message. equals, hashCode and toString all cover the four properties, so instances with equal
 * values compare equal.
 */
package com.jaldavex.sdk.widget

class FieldState(
    val isValid: Boolean = false,
    val isLoading: Boolean = false,
    val displayError: Boolean = false,
    val errorMessage: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldState) return false

        if (isValid != other.isValid) return false
        if (isLoading != other.isLoading) return false
        if (displayError != other.displayError) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isValid.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + displayError.hashCode()
        // A null message hashes as 0, which agrees with equals treating two null messages as
        // equal.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FieldState(isValid=$isValid, isLoading=$isLoading," +
                " displayError=$displayError, errorMessage=$errorMessage)"
    }
}
