/*
 * Declares no members beyond Analytics, giving the AppsFlyer channel its own type.
 */
package com.jaldavex.analytics.appsflyer;

import analytics6.Analytics;

public interface AppsFlyerAnalytics extends Analytics {
}
