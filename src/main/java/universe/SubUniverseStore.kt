/*
 * Keeps the current analytics section, starting at SPORT; new subscribers get the latest value at
 * once.
 */
package universe

import analytics6.AnalyticsSection
import com.jakewharton.rxrelay2.BehaviorRelay

class SubUniverseStore {

    private val subUniverseRelay = BehaviorRelay.createDefault(AnalyticsSection.SPORT)

    /**
     * Consecutive equal values are dropped, so setting the same section twice notifies only once.
     */
    private val subUniverseStream = subUniverseRelay.distinctUntilChanged()

    fun getSubUniverseStream() = subUniverseStream

    fun setSubUniverse(subUniverse: AnalyticsSection) {
        subUniverseRelay.accept(subUniverse)
    }
}
