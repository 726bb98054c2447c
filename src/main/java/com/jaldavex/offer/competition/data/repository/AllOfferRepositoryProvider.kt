package com.jaldavex.offer.competition.data.repository

import grpc.AllOfferGrpcClient
import app.cardevent.CompetitionMapper
import app.scoreboard.mapping2.NotificationUpdater

public class AllOfferRepositoryProvider : n80.c_2<AllOfferRepository> {
  private val allOfferDomainMapper: n90.a_2<CompetitionMapper>

  private val allOfferGrpcClient: n90.a_2<AllOfferGrpcClient>

  private val eventsUpdater: n90.a_2<NotificationUpdater>

  public constructor(
    allOfferDomainMapper: n90.a_2<CompetitionMapper>,
    allOfferGrpcClient: n90.a_2<AllOfferGrpcClient>,
    eventsUpdater: n90.a_2<NotificationUpdater>
  ) {
    this.allOfferDomainMapper = allOfferDomainMapper
    this.allOfferGrpcClient = allOfferGrpcClient
    this.eventsUpdater = eventsUpdater
  }

  /**
   * Each call builds a new AllOfferRepository, fetching every dependency again through its get().
   */
  override fun `get`(): AllOfferRepository {
    val factory = newInstance(allOfferDomainMapper.get(), allOfferGrpcClient.get(), eventsUpdater.get())
    return factory
  }

  public companion object {
    @JvmStatic
    public fun create(
      allOfferDomainMapper: n90.a_2<CompetitionMapper>,
      allOfferGrpcClient: n90.a_2<AllOfferGrpcClient>,
      eventsUpdater: n90.a_2<NotificationUpdater>
    ): AllOfferRepositoryProvider = AllOfferRepositoryProvider(allOfferDomainMapper,
        allOfferGrpcClient, eventsUpdater)

    /**
     * This takes already resolved dependencies, so a repository can be built without the wrappers;
     * the argument order matches the constructor.
     */
    public fun newInstance(
      allOfferDomainMapper: CompetitionMapper,
      allOfferGrpcClient: AllOfferGrpcClient,
      eventsUpdater: NotificationUpdater
    ): AllOfferRepository = AllOfferRepository(allOfferDomainMapper, allOfferGrpcClient,
        eventsUpdater)
  }
}
