/*
 * Dagger factory that builds a ContentCenterManager from three providers. Each call to get asks
 * every provider again and constructs a new manager, which subscribes to session changes as soon
 * as it is built.
 */
package com.jaldavex.contentcenter

import com.jaldavex.user.SessionManager
import news.NewsRepository
import regulation6.TelroTra

class ContentCenterManagerFactory(
    private val userManager: javax.inject.Provider<com.jaldavex.user.SessionManager>,
    private val apiClient: javax.inject.Provider<NewsRepository>,
    private val telroTra: javax.inject.Provider<TelroTra>
) : dagger.internal.Factory<ContentCenterManager> {
  override fun `get`(): ContentCenterManager = newInstance(
      userManager.get(), apiClient.get(), telroTra.get())

  public companion object {
    @JvmStatic
    public fun create(
      userManager: javax.inject.Provider<SessionManager>,
      apiClient: javax.inject.Provider<NewsRepository>,
      telroTra: javax.inject.Provider<TelroTra>,
    ): ContentCenterManagerFactory = ContentCenterManagerFactory(userManager, apiClient,
        telroTra)

    // Builds the manager from ready instances without providers, while create only wraps providers
    // in a factory.
    public fun newInstance(
      userManager: com.jaldavex.user.SessionManager,
      apiClient: NewsRepository,
      telroTra: TelroTra,
    ): ContentCenterManager = ContentCenterManager(userManager, apiClient, telroTra)
  }
}
