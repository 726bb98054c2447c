/*
 * Describes display text as raw text, a string resource with format arguments, or a plural
 * resource with count and arguments.
 */
package state

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed interface StringResource {

    data class Raw(val text: String = "") : StringResource
    data class Singular(@StringRes val id: Int = -1, val formatArgs: List<Any> = emptyList()) :
        StringResource

    data class Plural(@PluralsRes val id: Int, val count: Int, val formatArgs: List<Any>) :
        StringResource
}
