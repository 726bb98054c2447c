/*
 * Resolves three strings from a RoxConfig, each replaced by overrideValue when that is set. It
 * also exposes the tracker's anonymous keys for the analytics list binding.
 */
package norrovio

import app.analytics.rox.RoxTracker
import app.rox.config.RoxConfig

internal object RoxConfigResolver {
    // When set, replaces every value read from the configuration.
    private var overrideValue: String? = null

    /**
     * With overrideValue "x", all three resolvers return "x". With it null, each returns its own
     * RoxConfig field.
     */
    fun resolveFirstValue(roxConfig: RoxConfig): String = overrideValue ?: roxConfig.primaryValue

    fun resolveSecondValue(roxConfig: RoxConfig): String = overrideValue ?: roxConfig.secondaryValue

    fun resolveThirdValue(roxConfig: RoxConfig): String = overrideValue ?: roxConfig.tertiaryValue

    @JvmStatic
    fun analyticsEvents(roxAnalyticsManager: RoxTracker): List<Any> {
        return roxAnalyticsManager.getAnonymousKeys()
    }
}
