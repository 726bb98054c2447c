/*
 * Turns BetsApi calls into paged results. Each page method converts a PageRange into a limit and
 * an offset and sends the value strings of the widget kinds as embed parameters. It then reads the
 * total item count from the response headers and maps the body into bet models through
 * LegacyBetMapper, using the injected mappers and managers. The list methods call the page methods
 * and keep only the items. clearBetsCache works on the injected OkHttp cache and on the same two
 * paths that BetsApi declares.
 */
package com.jaldavex.evtavio.data.api.legacy

import cashout.mapper.CashoutMapper
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.extension.removeMatchingUrls
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.paging.parseTotalCount
import com.jaldavex.user.settings.ZalriTixRepository
import app.providers.ContestantMapper
import io.reactivex.Single
import okhttp3.Cache
import retrofit2.Retrofit
import app.scoreboard.mapper.ScoreboardMapper
import app.scoreboard.GameWidgetKind
import app.scoreboard.WidgetKind

class BetsApiRepository(
    retrofitBetting: Retrofit,
    private val cache: Cache,
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val missionManager: MissionCoreManager,
    private val betsSettingsManager: ZalriTixRepository,
    private val cashoutMapper: CashoutMapper,
) {
    /**
     * Created once per repository from the injected Retrofit instance, which generates the
     * interface implementation at runtime.
     */
    private val betsApi: BetsApi = retrofitBetting.create(BetsApi::class.java)

    fun getOngoingBets(
        range: PageRange,
        embedType: List<GameWidgetKind>,
        areCashoutableBetsOnly: Boolean,
    ): Single<List<*>> {
        // Reuses the paged call and discards totalItemsCount, so callers get only the mapped items
        // of that range.
        return getOngoingBetPages(range, embedType, areCashoutableBetsOnly)
            .map { it.itemsList }
    }

    /**
     * The resulting PagingPageItem pairs the header total with this page's items, so a pager can
     * tell whether more pages remain.
     */
    fun getOngoingBetPages(
        range: PageRange,
        embedType: List<GameWidgetKind>,
        areCashoutableBetsOnly: Boolean,
    ): Single<PagingPageItem> {
        // The page size goes through LegacyBetMapper.getSafeLimit before it is sent, and the
        // offset is range.start unchanged. For example, a range starting at 40 requests offset 40.
        return betsApi.fetchEndedBets(
            limit = LegacyBetMapper.getSafeLimit(range.size),
            offset = range.start,
            embed = embedType.map { it.value },
            onlyWonBets = areCashoutableBetsOnly,
            betIds = null,
        ).map { response ->
            response.body()?.let { paginatedCollectionResponseDto ->
                PagingPageItem(
                    totalItemsCount = parseTotalCount(response.headers()),
                    itemsList = LegacyBetMapper.toBetModels(
                        paginatedCollectionResponseDto,
                        scoreboardMapper,
                        contestantMapper,
                        featureFlipManager,
                        missionManager,
                        betsSettingsManager,
                        cashoutMapper
                    ) as List<PageKeyProvider>
                )
            }
        }
    }

    fun getEndedBets(
        range: PageRange,
        embedType: List<WidgetKind>,
        areWonBetsFirst: Boolean,
        areCashoutableBetsOnly: Boolean,
    ): Single<List<*>> {
        // Same pattern as getOngoingBets: the items list of the paged call, without its total.
        return getEndedBetPages(range, embedType, areWonBetsFirst, areCashoutableBetsOnly)
            .map { it.itemsList }
    }

    fun getEndedBetPages(
        range: PageRange,
        embedType: List<WidgetKind>,
        areWonBetsFirst: Boolean,
        areCashoutableBetsOnly: Boolean,
    ): Single<PagingPageItem> {
        return betsApi.fetchOngoingBets(
            limit = LegacyBetMapper.getSafeLimit(range.size),
            offset = range.start,
            embed = embedType.map { it.value },
            onlyCashoutable = areWonBetsFirst,
            onlyLiveBets = areCashoutableBetsOnly
        ).map { response ->
            response.body()?.let { paginatedCollectionResponseDto ->
                PagingPageItem(
                    totalItemsCount = parseTotalCount(response.headers()),
                    itemsList = LegacyBetMapper.toBetModels(
                        paginatedCollectionResponseDto,
                        scoreboardMapper,
                        contestantMapper,
                        featureFlipManager,
                        missionManager,
                        betsSettingsManager,
                        cashoutMapper
                    ) as List<PageKeyProvider>
                )
            }
        }
    }

    fun clearBetsCache() {
        // Passes both bets paths to removeMatchingUrls on the injected OkHttp cache. If a new bets
        // path is added to BetsApi, it has to be added here as well.
        cache.removeMatchingUrls(listOf("v2/me/bets/ongoing", "v2/me/bets/ended"))
    }
}
