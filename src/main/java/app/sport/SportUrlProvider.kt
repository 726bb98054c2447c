/*
 * Provider that creates a new SportUrl on every get, reading the base string from the injected
 * provider at call time; the companion offers the matching factory methods.
 */
package app.sport

import provider.Provider

class SportUrlProvider(private val baseUrlSport: inject.Provider<String>): Provider<SportUrl> {

    companion object Factory {
        @JvmStatic
        fun create(baseUrlSport: inject.Provider<String>): SportUrlProvider {
            return SportUrlProvider(baseUrlSport)
        }

        fun createUrl(baseUrlSport: String): SportUrl {
            return SportUrl(baseUrlSport)
        }
    }

    override fun get(): SportUrl {
        return createUrl(baseUrlSport.get())
    }
}
