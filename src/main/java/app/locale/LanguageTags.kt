package app.locale

import java.util.Locale

/**
 * Converts between language tags and [Locale]s.
 */
object LanguageTags {

    /**
     * Return [Locale] from [locale] language tag.
     *
     * @param locale language tag
     * @return the [Locale] given by [Locale.forLanguageTag] for [locale].
     */
    fun parseLocale(locale: String): Locale {
        // forLanguageTag does not throw on ill-formed input; parsing stops at the first ill-formed
        // subtag, so an underscore tag like pt_BR yields an empty Locale.
        val requested = Locale.forLanguageTag(locale)
        return requested
    }

    /**
     * Return the IETF language tag for [locale] passed as an arg.
     *
     * The returned format separates the languages with hyphens instead of underscores.
     * Connecting characters for country-specific variations are the same (hyphens). For example,
     * pt-BR.
     *
     * @param locale the [Locale] with valid language tag.
     */
    fun formatLanguageTag(locale: Locale): String {
        // A Locale with no language produces the tag "und".
        return locale.toLanguageTag()
    }
}
