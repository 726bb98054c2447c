package com.jaldavex.sdk.extension

import okhttp3.Cache

/**
 * Removes from this cache every URL that contains one of [urls].
 */
fun Cache.removeMatchingUrls(urls: List<String>) {
    if (urls.isEmpty()) return
    val iterator = this.urls()
    while (iterator.hasNext()) {
        val url = iterator.next()
        for (matcher in urls) {
            if (url.contains(matcher)) {
                // Removing through this iterator evicts the cached entry, and break stops checking
                // further matchers.
                iterator.remove()
                break
            }
        }
    }
}
