/*
 * Builds TortaLin trackers on demand from a provided analytics manager; get delegates to
 * createAnalytics, which can also wrap an already resolved manager directly.
 */
package app.tortalin

import analytics6.AnalyticsManager
import factory.InstanceFactory
import provider.InstanceProvider

class TortaLinProvider(
    private val baseAnalyticsManager: InstanceProvider<AnalyticsManager>
) : InstanceFactory<TortaLin> {

    companion object {
        /**
         * JvmStatic lets Java callers invoke createProvider on the class without going through
         * Companion.
         */
        @JvmStatic
        fun createProvider(baseAnalyticsManager: InstanceProvider<AnalyticsManager>): TortaLinProvider =
            TortaLinProvider(baseAnalyticsManager)

        fun createAnalytics(baseAnalyticsManager: AnalyticsManager): TortaLin =
            TortaLin(baseAnalyticsManager)
    }

    /**
     * Resolves the manager on every call, so each get builds a new TortaLin.
     */
    override fun get(): TortaLin = createAnalytics(baseAnalyticsManager.get())

}
