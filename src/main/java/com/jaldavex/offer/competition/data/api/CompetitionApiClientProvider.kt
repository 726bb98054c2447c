/*
 * Supplies CompetitionApiClient instances by resolving each dependency from its own injected
 * provider and passing the results to the client's constructor. get() does this on every call, so
 * each call builds a new client. The companion offers a static factory for the provider itself and
 * a plain function that builds a client from dependencies that are already resolved.
 */
package com.jaldavex.offer.competition.data.api

import app.auth2.ApiQueryBuilder
import app.cardevent.CompetitionOutrightMapper
import app.cardevent.UnifiedCompetitionDomainMapper
import com.jaldavex.sdk.helpers.DateFormatUtils
import inject.Provider as InjectProvider
import provider.Provider
import retrofit2.Retrofit

class CompetitionApiClientProvider(
    private val retrofitCdn: InjectProvider<Retrofit>,
    private val cacheKeyHelper: InjectProvider<ApiQueryBuilder>,
    private val outrightDomainMapper: InjectProvider<CompetitionOutrightMapper>,
    private val competitionDomainConverter: InjectProvider<UnifiedCompetitionDomainMapper>,
    private val dateFormatter: InjectProvider<DateFormatUtils>
) : Provider<CompetitionApiClient> {

    override fun get(): CompetitionApiClient {
        // The five providers are resolved in constructor order and handed to
        // createCompetitionApiClient. Whether each get() returns a shared or a fresh object is up
        // to those providers.
        return createCompetitionApiClient(
            retrofitCdn.get(),
            cacheKeyHelper.get(),
            outrightDomainMapper.get(),
            competitionDomainConverter.get(),
            dateFormatter.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            retrofitCdn: InjectProvider<Retrofit>,
            cacheKeyHelper: InjectProvider<ApiQueryBuilder>,
            outrightDomainMapper: InjectProvider<CompetitionOutrightMapper>,
            competitionDomainConverter: InjectProvider<UnifiedCompetitionDomainMapper>,
            dateFormatter: InjectProvider<DateFormatUtils>
        ): CompetitionApiClientProvider {
            return CompetitionApiClientProvider(
                retrofitCdn,
                cacheKeyHelper,
                outrightDomainMapper,
                competitionDomainConverter,
                dateFormatter
            )
        }

        fun createCompetitionApiClient(
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder,
            outrightDomainMapper: CompetitionOutrightMapper,
            competitionDomainConverter: UnifiedCompetitionDomainMapper,
            dateFormatter: DateFormatUtils
        ): CompetitionApiClient {
            return CompetitionApiClient(
                retrofitCdn,
                cacheKeyHelper,
                outrightDomainMapper,
                competitionDomainConverter,
                dateFormatter
            )
        }
    }
}
