/*
 * Supplies AllOfferRepository instances to Dagger from three providers, one per constructor
 * argument. get resolves each provider on every call and passes the results to newInstance, so
 * each call builds a new repository. create only wraps the providers without resolving them.
 */
package com.jaldavex.offer.competition.data.repository

import grpc.AllOfferGrpcClient
import app.cardevent.CompetitionMapper
import app.scoreboard.mapping2.NotificationUpdater

public class AllOfferRepositoryProvider : dagger.internal.Factory<AllOfferRepository> {
  private val allOfferDomainMapper: javax.inject.Provider<CompetitionMapper>

  private val allOfferGrpcClient: javax.inject.Provider<AllOfferGrpcClient>

  private val eventsUpdater: javax.inject.Provider<NotificationUpdater>

  public constructor(
    allOfferDomainMapper: javax.inject.Provider<CompetitionMapper>,
    allOfferGrpcClient: javax.inject.Provider<AllOfferGrpcClient>,
    eventsUpdater: javax.inject.Provider<NotificationUpdater>
  ) {
    this.allOfferDomainMapper = allOfferDomainMapper
    this.allOfferGrpcClient = allOfferGrpcClient
    this.eventsUpdater = eventsUpdater
  }

  override fun `get`(): AllOfferRepository {
    // Providers are read here rather than in the constructor, so dependencies are obtained only
    // when a repository is requested.
    val factory = newInstance(allOfferDomainMapper.get(), allOfferGrpcClient.get(), eventsUpdater.get())
    return factory
  }

  public companion object {
    /**
     * This is static on the JVM, so Java callers can invoke create on the class directly.
     */
    @JvmStatic
    public fun create(
      allOfferDomainMapper: javax.inject.Provider<CompetitionMapper>,
      allOfferGrpcClient: javax.inject.Provider<AllOfferGrpcClient>,
      eventsUpdater: javax.inject.Provider<NotificationUpdater>
    ): AllOfferRepositoryProvider = AllOfferRepositoryProvider(allOfferDomainMapper,
        allOfferGrpcClient, eventsUpdater)

    /**
     * A plain constructor call that works without any providers.
     */
    public fun newInstance(
      allOfferDomainMapper: CompetitionMapper,
      allOfferGrpcClient: AllOfferGrpcClient,
      eventsUpdater: NotificationUpdater
    ): AllOfferRepository = AllOfferRepository(allOfferDomainMapper, allOfferGrpcClient,
        eventsUpdater)
  }
}
