/*
 * Builds SingleCache or TimedSingleCache instances around a fetch Single, letting callers create
 * either through one injectable object.
 */
package com.jaldavex.sdk.rx

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import app.providers2.Clock

class SingleCacheFactory {

    /**
     * cacheDuration is handed to SingleCache, which uses it as the retry count for failed fetches.
     */
    fun <T> create(fetchSingle: Single<T>, cacheDuration: Long = 0): SingleCache<T> {
        return SingleCache(fetchSingle, cacheDuration)
    }

    fun <T> createTimed(
        fetchSingle: Single<T>,
        duration: Long,
        cacheDurationUnit: TimeUnit,
        systemWrapper: Clock,
        cacheDuration: Long = 0
    ): TimedSingleCache<T> {
        return TimedSingleCache(fetchSingle, duration, cacheDurationUnit, systemWrapper, cacheDuration)
    }
}
