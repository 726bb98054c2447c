/*
 * A Rox-specific type that extends Analytics without adding members.
 */
package com.jaldavex.analytics.rox

import analytics6.Analytics

interface RoxAnalytics : Analytics
