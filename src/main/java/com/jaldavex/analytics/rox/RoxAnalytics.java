package com.jaldavex.analytics.rox;

import java.util.List;

import analytics6.Analytics;

public interface RoxAnalytics extends Analytics {

    abstract class DefaultImpls {
        /**
         * Lets Java implementers reuse the Analytics default event list unchanged.
         */
        public static List getDefaultEvents(RoxAnalytics iRoxAnalytics) {
            return Analytics.Defaults.getEvents(iRoxAnalytics);
        }
    }
}
