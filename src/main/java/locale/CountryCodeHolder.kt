/*
 * Holds a country code chosen in priority order: a manual choice, then a remote value, then the
 * constructor default.
 */
package locale

class CountryCodeHolder(private val defaultCountryCode: String) {

    private var manualCode: String? = null

    private var remoteCode: String? = null

    fun getCode() = manualCode ?: remoteCode ?: defaultCountryCode

    fun setRemoteCode(code: String?) {
        remoteCode = code
    }

    fun setManualCode(code: String?) {
        manualCode = code
    }

    fun clearManualCode() {
        manualCode = null
    }
}
