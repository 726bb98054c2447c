package locale

class SiteCodeProvider(private val defaultSiteCode: n90.a_2<String>) : n80.c_2<SiteCodeHolder> {

    companion object {
        @JvmStatic
        fun create(defaultSiteCode: n90.a_2<String>): SiteCodeProvider {
            return SiteCodeProvider(defaultSiteCode)
        }

        fun createHolder(defaultSiteCode: String): SiteCodeHolder {
            return SiteCodeHolder(defaultSiteCode)
        }
    }

    /**
     * Every call yields a new holder seeded with the current default; manual and remote sites
     * start null.
     */
    override fun get(): SiteCodeHolder {
        return createHolder(defaultSiteCode.get())
    }
}
