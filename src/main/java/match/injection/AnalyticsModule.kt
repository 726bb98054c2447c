package match.injection

import com.jaldavex.analytics.rox.RoxAnalytics

/**
 * The match screens' analytics module: RoxAnalyticsProvider reads the Rox analytics it was built with.
 */
class AnalyticsModule(val analytics: RoxAnalytics)
