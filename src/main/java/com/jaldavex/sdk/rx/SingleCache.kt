package com.jaldavex.sdk.rx

import io.reactivex.Single

/**
 * Caches a [Single] in a field, and uses it to obtain values even if some of them fail
 */
open class SingleCache<T> constructor(
    private val fetchSingle: Single<T>,
    private val cacheDuration: Long
) {

    var value: T? = null
        private set
    private var loading: Boolean = false
    private var cachedSingle: Single<T>? = null

    @Synchronized
    open fun clear() {
        value = null
        cachedSingle = null
    }

    fun refresh(forceRefresh: Boolean) {
        getSingle(forceRefresh = forceRefresh).subscribe()
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    open fun getSingle(forceRefresh: Boolean = false): Single<T> {
        // Reuses the cached Single while a fetch is running, or while a value exists and no forced
        // refresh was asked; otherwise a new chain is built.
        if (cachedSingle != null && (loading || (value != null && !forceRefresh))) {
            return cachedSingle!!
        }

        // The retry count is cacheDuration, so 0 means a failed fetch is not retried.
        val newCachedSingle = fetchSingle.doOnSubscribe {
            loading = true
        }.doOnEvent { _, _ ->
            loading = false
        }.doOnSuccess {
            value = it
        }.retry(cacheDuration).run {
            // This check runs once, when the chain is built, so the very first fetch still passes
            // its error through.
            if (value != null) {
                onErrorReturn { value as T } // consumer will not get notified of errors if there is at least one successful response
            } else {
                this
            }
        }.cache()

        cachedSingle = newCachedSingle

        return cachedSingle!!
    }
}
