/*
 * Supplies CompetitionRepository instances to Dagger from four providers, in constructor-argument
 * order. get resolves all four providers on each call and hands them to newInstance, so each
 * request returns a new repository. create only stores the providers and leaves every lookup until
 * get runs.
 */
package com.jaldavex.offer.competition.data.repository

import grpc.CompetitionGrpcClient
import locale.LanguageCodeHolder
import app.cardevent.CompetitionDtoMapper
import app.scoreboard.mapping2.NotificationUpdater

public class CompetitionRepositoryProvider : dagger.internal.Factory<CompetitionRepository> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get runs.
   */
  private val competitionDomainMapper: javax.inject.Provider<CompetitionDtoMapper>

  private val competitionGrpcClient: javax.inject.Provider<CompetitionGrpcClient>

  private val languageCodeManager: javax.inject.Provider<LanguageCodeHolder>

  private val eventsUpdater: javax.inject.Provider<NotificationUpdater>

  public constructor(
    competitionDomainMapper: javax.inject.Provider<CompetitionDtoMapper>,
    competitionGrpcClient: javax.inject.Provider<CompetitionGrpcClient>,
    languageCodeManager: javax.inject.Provider<LanguageCodeHolder>,
    eventsUpdater: javax.inject.Provider<NotificationUpdater>
  ) {
    this.competitionDomainMapper = competitionDomainMapper
    this.competitionGrpcClient = competitionGrpcClient
    this.languageCodeManager = languageCodeManager
    this.eventsUpdater = eventsUpdater
  }

  override fun `get`(): CompetitionRepository {
    // The argument order must match the CompetitionRepository constructor: mapper, gRPC client,
    // language holder, updater.
    val factory = newInstance(competitionDomainMapper.get(), competitionGrpcClient.get(),
        languageCodeManager.get(), eventsUpdater.get())
    return factory
  }

  public companion object {
    /**
     * This is static on the JVM, so Java code can call create on the class without going through
     * the companion.
     */
    @JvmStatic
    public fun create(
      competitionDomainMapper: javax.inject.Provider<CompetitionDtoMapper>,
      competitionGrpcClient: javax.inject.Provider<CompetitionGrpcClient>,
      languageCodeManager: javax.inject.Provider<LanguageCodeHolder>,
      eventsUpdater: javax.inject.Provider<NotificationUpdater>
    ): CompetitionRepositoryProvider = CompetitionRepositoryProvider(competitionDomainMapper,
        competitionGrpcClient, languageCodeManager, eventsUpdater)

    /**
     * Builds the repository directly from ready dependencies, bypassing the providers.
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
