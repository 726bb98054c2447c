/*
 * Each variant carries a key and a language. withLanguage returns a copy with only the language
 * replaced, and the value or plural map is shared with the original.
 */
package model

import dev.b3nedikt.restring.PluralKeyword

/**
 * One translated string received over the air, for one language.
 */
sealed class OtaString {
    abstract val key: String
    abstract val language: String

    abstract fun withLanguage(language: String): OtaString

    data class Singular(
        override val key: String,
        override val language: String,
        val value: String
    ) : OtaString() {
        override fun withLanguage(language: String) = copy(language = language)
    }

    /**
     * values maps each plural category to its text.
     */
    data class Plural(
        override val key: String,
        override val language: String,
        val values: Map<PluralKeyword, String>
    ) : OtaString() {
        override fun withLanguage(language: String) = copy(language = language)
    }
}
