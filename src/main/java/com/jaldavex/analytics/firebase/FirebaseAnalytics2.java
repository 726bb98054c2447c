/*
 * Declares no members beyond Analytics, giving the Firebase channel its own type.
 */
package com.jaldavex.analytics.firebase;

import analytics6.Analytics;

public interface FirebaseAnalytics2 extends Analytics {
}
