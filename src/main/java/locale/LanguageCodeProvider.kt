package locale

class LanguageCodeProvider(private val defaultLanguageCode: n90.a_2<String>) : n80.c_2<LanguageCodeHolder> {

    companion object {
        @JvmStatic
        fun create(defaultLanguageCode: n90.a_2<String>): LanguageCodeProvider {
            return LanguageCodeProvider(defaultLanguageCode)
        }

        fun createHolder(defaultLanguageCode: String): LanguageCodeHolder {
            return LanguageCodeHolder(defaultLanguageCode)
        }
    }

    /**
     * Reads the default on every call and returns a fresh holder, so holders keep separate
     * overrides.
     */
    override fun get(): LanguageCodeHolder {
        return createHolder(this.defaultLanguageCode.get())
    }
}
