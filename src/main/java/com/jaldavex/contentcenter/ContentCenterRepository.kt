/*
 * Exposes the news repository's articles, asking it again on every read.
 */
package com.jaldavex.contentcenter

import news.NewsRepository

class ContentCenterRepository(private val apiClient: NewsRepository) {
    val articles
        get() = apiClient.getArticles()
}
