package com.jaldavex.offer.competition.data.repository

import grpc.CompetitionGrpcClient
import locale.LanguageCodeHolder
import app.cardevent.CompetitionDtoMapper
import app.scoreboard.mapping2.NotificationUpdater

public class CompetitionRepositoryProvider : n80.c_2<CompetitionRepository> {
  private val competitionDomainMapper: n90.a_2<CompetitionDtoMapper>

  private val competitionGrpcClient: n90.a_2<CompetitionGrpcClient>

  private val languageCodeManager: n90.a_2<LanguageCodeHolder>

  private val eventsUpdater: n90.a_2<NotificationUpdater>

  public constructor(
    competitionDomainMapper: n90.a_2<CompetitionDtoMapper>,
    competitionGrpcClient: n90.a_2<CompetitionGrpcClient>,
    languageCodeManager: n90.a_2<LanguageCodeHolder>,
    eventsUpdater: n90.a_2<NotificationUpdater>
  ) {
    this.competitionDomainMapper = competitionDomainMapper
    this.competitionGrpcClient = competitionGrpcClient
    this.languageCodeManager = languageCodeManager
    this.eventsUpdater = eventsUpdater
  }

  /**
   * Every call returns a new CompetitionRepository with its own previousPayload, so two get()
   * calls give two independent caches.
   */
  override fun `get`(): CompetitionRepository {
    val factory = newInstance(competitionDomainMapper.get(), competitionGrpcClient.get(),
        languageCodeManager.get(), eventsUpdater.get())
    return factory
  }

  public companion object {
    @JvmStatic
    public fun create(
      competitionDomainMapper: n90.a_2<CompetitionDtoMapper>,
      competitionGrpcClient: n90.a_2<CompetitionGrpcClient>,
      languageCodeManager: n90.a_2<LanguageCodeHolder>,
      eventsUpdater: n90.a_2<NotificationUpdater>
    ): CompetitionRepositoryProvider = CompetitionRepositoryProvider(competitionDomainMapper,
        competitionGrpcClient, languageCodeManager, eventsUpdater)

    /**
     * Takes resolved dependencies in the same order as the CompetitionRepository constructor.
     */
    public fun newInstance(
      competitionDomainMapper: CompetitionDtoMapper,
      competitionGrpcClient: CompetitionGrpcClient,
      languageCodeManager: LanguageCodeHolder,
      eventsUpdater: NotificationUpdater
    ): CompetitionRepository = CompetitionRepository(competitionDomainMapper,
        competitionGrpcClient, languageCodeManager, eventsUpdater)
  }
}
