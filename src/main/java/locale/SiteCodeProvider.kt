/*
 * Dagger-style factory that builds a SiteCodeHolder from an injected default site code.
 */
package locale

class SiteCodeProvider(private val defaultSiteCode: javax.inject.Provider<String>) : dagger.internal.Factory<SiteCodeHolder> {

    companion object {
        @JvmStatic
        fun create(defaultSiteCode: javax.inject.Provider<String>): SiteCodeProvider {
            return SiteCodeProvider(defaultSiteCode)
        }

        fun createHolder(defaultSiteCode: String): SiteCodeHolder {
            return SiteCodeHolder(defaultSiteCode)
        }
    }

    /**
     * Reads the default and builds a new holder on each call, so site values set on one holder
     * stay local to it.
     */
    override fun get(): SiteCodeHolder {
        return createHolder(defaultSiteCode.get())
    }
}
