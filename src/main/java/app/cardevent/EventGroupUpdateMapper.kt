/*
 * Keeps a market-list message current by applying batches of notifications, and maps it into an
 * OutrightDomain. applyNotifications folds the notifications in list order: each selection
 * notification produces a new message built from the previous one, and every other notification
 * type leaves the payload unchanged. toEventGroupModel then builds a header from the competition
 * and maps each market, using the competition name as event info.
 */
package app.cardevent

import app.competition.info.OutrightCompetitionHeader
import app.markets.EventInfo
import app.match.mapping2.EventMarketsMapper2
import app.offering.market.MarketNotificationUpdater
import app.parse.findSportCode
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.MarketListDsl
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.sdk.extension.isTrue
import outright.OutrightDomain

class EventGroupUpdateMapper constructor(
    private val eventGroupMarketMapper: EventMarketsMapper2,
    private val marketNotificationUpdater: MarketNotificationUpdater,
) {
    private fun applySelectionNotification(
        selectionNotification: NotificationProto.SelectionNotification,
        payload: MatchesOuter.MarketListMessage,
    ): MatchesOuter.MarketListMessage {
        // Rebuilds the market list; markets the updater returns null for are dropped
        return MarketListDsl.create(payload.toBuilder()).apply {
            // The builder starts as a copy of the payload, so the old markets must be cleared
            // first; otherwise the rebuilt list would be appended after them and every market
            // would appear twice.
            this.getMarkets().clearMarkets()
            // Only markets whose id equals the notification's marketId are passed to the updater;
            // all others are kept unchanged and in their original order.
            this.getMarkets().addAllMarkets(payload.marketsList.mapNotNull { market ->
                if (market.id == selectionNotification.marketId) {
                    marketNotificationUpdater.updateMarket(
                        market = market,
                        selectionNotification = selectionNotification
                    )
                } else {
                    market
                }
            })
        }.build()
    }

    /**
     * displayImage is true when isLive is present and true, or when a displayImage field is
     * present at all, whatever its value. hasOutright is true when the message has at least one
     * market. logoRatio is always 0.0, and country code and logo URL fall back to null and an
     * empty string.
     */
    private fun toCompetitionModel(
        isOutright: Boolean,
        competition: PellaDexProto.Competition,
        hasMarkets: Boolean,
    ): OutrightCompetitionHeader {
        // The header's fields in its declared order (GUESS): live-or-image flag -> displayImage,
        // score -> logoRatio, hasMarkets -> hasOutright, isOutright -> hasOnlyOutright, logo url.
        return OutrightCompetitionHeader(
            competitionId = competition.id,
            competitionName = competition.name,
            sportEnum = competition.sport.code.findSportCode(),
            sportName = competition.sport.name ?: "",
            displayImage = competition.takeIf { it.hasIsLive() }?.isLive.isTrue() || competition.hasDisplayImage(),
            logoRatio = 0.0,
            countryCode = if (competition.hasCountryCode()) competition.countryCode else null,
            hasOutright = hasMarkets,
            hasOnlyOutright = isOutright.isTrue(),
            competitionLogoUrl = competition.takeIf { it.hasLogoUrl() }
                ?.logoUrl ?: ""
        )
    }

    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousPayload: MatchesOuter.MarketListMessage,
    ): MatchesOuter.MarketListMessage {
        // The running payload carries each step's result into the next, so later notifications see
        // earlier updates; an empty list returns previousPayload as it was.
        var payload = previousPayload

        notificationsList.forEach { notification ->
            when (notification.notificationType) {
                // Only this type changes the payload; the empty else branch skips all other types.
                NotificationProto.Notification.NotificationType.SELECTION_NOTIFICATION -> {
                    payload = applySelectionNotification(notification.selectionNotification, payload)
                }

                else -> {}
            }
        }
        return payload
    }

    /**
     * The header's hasOutright follows from a non-empty market list, so a message with no markets
     * yields a header with hasOutright false and an empty markets list.
     */
    fun toEventGroupModel(dto: MatchesOuter.MarketListMessage): OutrightDomain {
        return OutrightDomain(
            header = toCompetitionModel(dto.isOutright, dto.competition, dto.marketsList.isNotEmpty()),
            markets = dto.marketsList.map {
                // Each market is mapped with an EventInfo that carries only the competition name.
                eventGroupMarketMapper.map(
                    market = it,
                    eventInfo = EventInfo(
                        name = dto.competition.name
                    )
                )
            }
        )
    }
}
