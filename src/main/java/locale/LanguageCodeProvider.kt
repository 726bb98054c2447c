/*
 * Dagger-style factory that builds a LanguageCodeHolder from an injected default language code.
 */
package locale

class LanguageCodeProvider(private val defaultLanguageCode: javax.inject.Provider<String>) : dagger.internal.Factory<LanguageCodeHolder> {

    companion object {
        @JvmStatic
        fun create(defaultLanguageCode: javax.inject.Provider<String>): LanguageCodeProvider {
            return LanguageCodeProvider(defaultLanguageCode)
        }

        fun createHolder(defaultLanguageCode: String): LanguageCodeHolder {
            return LanguageCodeHolder(defaultLanguageCode)
        }
    }

    /**
     * Reads the default and builds a new holder on each call, so manual and remote languages are
     * never shared between instances.
     */
    override fun get(): LanguageCodeHolder {
        return createHolder(this.defaultLanguageCode.get())
    }
}
