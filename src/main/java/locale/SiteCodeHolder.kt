/*
 * Holds a site code, preferring a manual value, then a remote one, then the default.
 */
package locale

class SiteCodeHolder(private val defaultSiteCode: String) {

    private var manualSite: String? = null

    private var remoteSite: String? = null

    fun getSite() = manualSite ?: remoteSite ?: defaultSiteCode

    fun setRemoteSite(site: String?) {
        remoteSite = site
    }

    fun setManualSite(site: String?) {
        manualSite = site
    }

    fun clearManualSite() {
        manualSite = null
    }

    /**
     * Writes the same field as setManualSite, so the two calls have identical effect.
     */
    fun overrideManualSite(site: String?) {
        manualSite = site
    }
}
