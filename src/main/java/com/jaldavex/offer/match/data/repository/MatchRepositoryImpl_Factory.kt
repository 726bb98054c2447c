/*
 * Dagger factory that builds MatchRepositoryImpl from four Providers. get resolves each provider
 * in constructor order and passes the values to newInstance, while create only wraps the given
 * providers into a factory.
 */
package com.jaldavex.offer.match.data.repository

import locale.LanguageCodeHolder
import app.match.mapping2.MatchDomainMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.notifications.NotificationPayloadUpdater
import app.notifications.NotificationStreamSource

class MatchRepositoryImpl_Factory(
    private val eventDomainMapper: Provider<MatchDomainMapper>,
    private val matchPayloadUpdater: Provider<NotificationPayloadUpdater>,
    private val matchGrpcClient: Provider<NotificationStreamSource>,
    private val languageCodeManager: Provider<LanguageCodeHolder>
) : Factory<MatchRepositoryImpl> {
  /**
   * Each call asks every provider again and builds a new repository, so whether the dependencies
   * are shared depends on how the providers are scoped.
   */
  override fun `get`(): MatchRepositoryImpl = newInstance(eventDomainMapper.`get`(),
      matchPayloadUpdater.`get`(), matchGrpcClient.`get`(),
      languageCodeManager.`get`())

  companion object {
    @JvmStatic
    public fun create(
      eventDomainMapper: Provider<MatchDomainMapper>,
      matchPayloadUpdater: Provider<NotificationPayloadUpdater>,
      matchGrpcClient: Provider<NotificationStreamSource>,
      languageCodeManager: Provider<LanguageCodeHolder>,
    ): MatchRepositoryImpl_Factory = MatchRepositoryImpl_Factory(eventDomainMapper,
        matchPayloadUpdater, matchGrpcClient, languageCodeManager)

    // Builds the repository directly from ready dependencies with no provider lookup; the argument
    // order must match the MatchRepositoryImpl constructor.
    public fun newInstance(
      eventDomainMapper: MatchDomainMapper,
      matchPayloadUpdater: NotificationPayloadUpdater,
      matchGrpcClient: NotificationStreamSource,
      languageCodeManager: LanguageCodeHolder,
    ): MatchRepositoryImpl = MatchRepositoryImpl(eventDomainMapper, matchPayloadUpdater,
        matchGrpcClient, languageCodeManager)
  }
}
