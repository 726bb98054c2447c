/*
 * Wraps a value so toString shows PROTECTED, while equals and hashCode still use the value.
 */
package app.secure

data class RedactedValue(val value: String?) {

    override fun toString(): String {
        return "PROTECTED"
    }
}
