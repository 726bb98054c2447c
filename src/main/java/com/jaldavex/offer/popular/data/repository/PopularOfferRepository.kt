/*
 * Turns a gRPC stream of popular-match responses into a stream of PopularDomain values for one
 * user. Each response either replaces the held PopularDto snapshot (payload) or rebuilds it by
 * passing the notification batch to four updaters, one per list, and the snapshot is then mapped
 * to the domain model. The snapshot is a local variable captured by the map lambda, so each call
 * to observePopularOffers keeps its own state.
 */
package com.jaldavex.offer.popular.data.repository

import app.tracking.BoostedOddsUpdater
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offer.popular.data.api.PopularStreamSource
import com.jaldavex.offering.access.api.MatchesOuter
import constants.ApiConstants
import app.events.domain.PopularDomain
import app.scoreboard.mapping2.NotificationUpdater
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import locale.LanguageCodeHolder
import app.scoreboard.mapping.VelvaRoNotificationApplier
import popular.PopularMapper
import app.popular.data.PopularRepository
import zenvaza.scoreboard.TopPlayerNotificationReducer

class PopularOfferRepository @Inject constructor(
    private val grpcPopularDomainMapper: PopularMapper,
    private val apiConstants: ApiConstants,
    private val popularGrpcClient: PopularStreamSource,
    private val languageCodeManager: LanguageCodeHolder,
    private val eventsUpdater: NotificationUpdater,
    private val velvaRoUpdater: VelvaRoNotificationApplier,
    private val topPlayerUpdater: TopPlayerNotificationReducer,
    private val boostedOddsUpdater: BoostedOddsUpdater,
) : PopularRepository {

    /**
     * Returns a [Flow] that emits the [PopularDomain] to display.
     *
     *
     * The flow transformations then do these two things:
     * (1) create the initial state of the popular when converting gRPC data to domain object
     * (2) update this state when receiving a gRPC notification
     *
     */
    override fun observePopularOffers(userId: String): Flow<PopularDomain?> {

        // Keeps the last popular received, to apply the notifications on it.
        var popularState: MatchesOuter.PopularDto? = null

        // The request is built once, when observePopularOffers is called, so brand and language
        // are read at that moment and not per emission.
        return popularGrpcClient
            .streamPopular(
                MatchesOuter.AccessRequest.newBuilder()
                    .setStringValue(apiConstants.getBrand())
                    .setOtherStringValue(languageCodeManager.getLanguage())
                    .apply {
                        // An empty userId leaves the long field unset, so the request carries only
                        // brand and language.
                        if (userId.isNotEmpty()) {
                            try {
                                // toLong throws NumberFormatException for text such as "abc" or a
                                // value beyond Long range, such as "9223372036854775808".
                                setLongValue(userId.toLong())
                            } catch (nfe: NumberFormatException) {
                                // On a bad id the error is logged, the field stays unset, and the
                                // request is still built and sent.
                                timber.log.Timber.e("User id must be a Long")
                            }
                        }
                    }
                    .build()
            )
            .map { accessResponse ->

                // In this case, popularState has the payload from gRPC and
                // is used to apply the notification received.
                popularState = when (accessResponse.responseCase) {
                    // A payload replaces the whole snapshot, discarding notifications applied to
                    // the previous one.
                    MatchesOuter.PopularMatchesResponse.ResponseCase.PAYLOAD -> accessResponse.payload
                    // Notifications need a snapshot to patch; before the first payload,
                    // popularState?.let yields null, so the state stays null.
                    MatchesOuter.PopularMatchesResponse.ResponseCase.NOTIFICATIONS -> popularState?.let { state ->
                        val notifications = accessResponse.notifications.notificationsList
                        // Each list is cleared and refilled on a copy, so the other fields of the
                        // old DTO carry over unchanged.
                        state.toBuilder()
                            .clearMatches()
                            .addAllMatches(
                                eventsUpdater.applyNotifications(
                                    notifications,
                                    state.matchesList
                                )
                            )
                            .clearTopMycombis()
                            .addAllTopMycombis(
                                state.topMycombisList.map {
                                    velvaRoUpdater.applyNotifications(
                                        notifications,
                                        it
                                    )
                                }
                            )
                            .clearTopPlayers()
                            .addAllTopPlayers(
                                state.topPlayersList.map {
                                    topPlayerUpdater.reduce(notifications, it)
                                }
                            )
                            .clearPeltaRix()
                            .addAllPeltaRix(
                                state.peltaRixList.map {
                                    // Matches are updated as one list, but the other three lists
                                    // are mapped entry by entry, so their sizes never change here.
                                    boostedOddsUpdater.applyNotifications(notifications, it)
                                }
                            )
                            .build()
                    }
                    // With no case set, the snapshot is left as it is and is mapped and emitted
                    // again.
                    MatchesOuter.PopularMatchesResponse.ResponseCase.RESPONSE_NOT_SET, null -> popularState
                }

                // Emits null until a payload arrives; after that, every response yields a newly
                // mapped PopularDomain.
                popularState?.let { grpcPopularDomainMapper.mapPopular(it) }
            }
            .retryWithBackoff()
    }
}
