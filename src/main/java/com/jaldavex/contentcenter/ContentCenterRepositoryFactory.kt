/*
 * Dagger factory that pulls a NewsRepository from its provider on every get call and wraps it in a
 * new ContentCenterRepository.
 */
package com.jaldavex.contentcenter

import news.NewsRepository

class ContentCenterRepositoryFactory(
    private val apiClient: javax.inject.Provider<NewsRepository>
) : dagger.internal.Factory<ContentCenterRepository> {
  override fun `get`(): ContentCenterRepository = newInstance(apiClient.get())

  public companion object {
    @JvmStatic
    public fun create(apiClient: javax.inject.Provider<NewsRepository>): ContentCenterRepositoryFactory =
        ContentCenterRepositoryFactory(apiClient)

    public fun newInstance(apiClient: NewsRepository): ContentCenterRepository =
        ContentCenterRepository(apiClient)
  }
}
