/*
 * Holds a language code chosen from a manual value, then a remote value, then the default; both
 * setters pass their input through normalizeLanguage first.
 */
package locale

class LanguageCodeHolder(private val defaultLanguageCode: String) {

    private var manualLanguage: String? = null

    private var remoteLanguage: String? = null

    fun getLanguage() = manualLanguage ?: remoteLanguage ?: defaultLanguageCode

    fun setRemoteLanguage(language: String?) {
        remoteLanguage = language.normalizeLanguage()
    }

    fun setManualLanguage(language: String?) {
        manualLanguage = language.normalizeLanguage()
    }

    fun clearManualLanguage() {
        manualLanguage = null
    }

    private fun String?.normalizeLanguage(): String? {
        // The match ignores case, so "PA" or "pa" becomes "pl"; null and all other values pass
        // through unchanged.
        return if (this.equals(other ="pa", ignoreCase = true)) "pl" else this
    }
}
