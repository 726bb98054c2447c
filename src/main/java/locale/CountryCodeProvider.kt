/*
 * Dagger-style factory that builds a CountryCodeHolder from an injected default country code.
 */
package locale

class CountryCodeProvider(private val defaultCountryCode: javax.inject.Provider<String>) : dagger.internal.Factory<CountryCodeHolder> {

    companion object {
        @JvmStatic
        fun create(defaultCountryCode: javax.inject.Provider<String>): CountryCodeProvider {
            return CountryCodeProvider(defaultCountryCode)
        }

        fun createHolder(defaultCountryCode: String): CountryCodeHolder {
            return CountryCodeHolder(defaultCountryCode)
        }
    }

    /**
     * Builds a new holder on each call, so manual and remote codes set on one instance never reach
     * another.
     */
    override fun get(): CountryCodeHolder {
        return createHolder(this.defaultCountryCode.get())
    }
}
