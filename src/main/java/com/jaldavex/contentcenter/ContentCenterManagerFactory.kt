package com.jaldavex.contentcenter

import com.jaldavex.user.SessionManager
import news.NewsRepository
import regulation6.TelroTra

class ContentCenterManagerFactory(
    private val userManager: n90.a_2<com.jaldavex.user.SessionManager>,
    private val apiClient: n90.a_2<NewsRepository>,
    private val telroTra: n90.a_2<TelroTra>
) : n80.c_2<ContentCenterManager> {
  /**
   * Every call resolves the providers and builds a new manager, and each manager opens its own
   * session subscription.
   */
  override fun `get`(): ContentCenterManager = newInstance(
      userManager.get(), apiClient.get(), telroTra.get())

  public companion object {
    @JvmStatic
    public fun create(
      userManager: n90.a_2<SessionManager>,
      apiClient: n90.a_2<NewsRepository>,
      telroTra: n90.a_2<TelroTra>,
    ): ContentCenterManagerFactory = ContentCenterManagerFactory(userManager, apiClient,
        telroTra)

    // Takes already resolved dependencies, so callers can build a manager without the providers.
    public fun newInstance(
      userManager: com.jaldavex.user.SessionManager,
      apiClient: NewsRepository,
      telroTra: TelroTra,
    ): ContentCenterManager = ContentCenterManager(userManager, apiClient, telroTra)
  }
}
