/*
 * Supplies a RoxAnalytics registry that pairs event names with mapper objects, each of which
 * forwards to one BetSlipRoxMapper builder. Names whose mappers accept a plain Event go into
 * transformers and are exposed through events. Names whose mappers need a DataEvent go into
 * mappers and are exposed through eventMappers(), where each lambda casts the event first.
 */
package app.galsavex.rox

import analytics6.DataEvent
import analytics6.EventMapper
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

/**
 * Both lists are built once, when an instance is created, so events and eventMappers() return the
 * same list objects on every call.
 */
class JalvedorRoxEvents : RoxAnalytics {
    /**
     * Each entry hands its (Event) -> RoxEvent object straight to EventTransformer, so no cast
     * happens here.
     */
    private val transformers: List<EventTransformer> = listOf(
        EventTransformer("allBetsRemovedV2", AllBetsRemovedV2Mapper),
        EventTransformer("betAddedV2", BetAddedV2Mapper),
        EventTransformer("betRemovedV2", BetRemovedV2Mapper),
        EventTransformer("betFasterAccepted", BetFasterAcceptedMapper),
        EventTransformer("betFasterRefused", BetFasterRefusedMapper),
        EventTransformer("keepMySelectionsV2", KeepMySelectionsV2Mapper),
        EventTransformer("recapCloseCtaV2", RecapCloseCtaV2Mapper),
        EventTransformer("pelmeVoOpenGalsaVex", EditBetOpenBetSlipMapper),
        EventTransformer("jalvedorAction", JalvedorActionMapper),
        EventTransformer("errorPlacement", ErrorPlacementMapper),
        EventTransformer("BrisaVanCta", BrisaVanCtaMapper),
        EventTransformer("BrisaVanReplaceDialog", BrisaVanReplaceDialogMapper),
        EventTransformer("BrisaVanReplaceDialogCta", BrisaVanReplaceDialogCtaMapper),
        EventTransformer("BrisaVanError", BrisaVanErrorMapper),
        EventTransformer("SuggestedBetsDisplayed", SuggestedBetsDisplayedMapper),
        EventTransformer("SuggestedBetsClosed", SuggestedBetsClosedMapper),
        EventTransformer("createJalvedor", CreateJalvedorMapper),
    )

    /**
     * Each transform lambda casts the incoming event to DataEvent before calling its mapper. If an
     * event arriving under one of these names is not a DataEvent, the cast throws
     * ClassCastException instead of producing a RoxEvent.
     */
    private val mappers: List<EventMapper> = listOf(
        EventMapper(
            name = "tryPlaceBetV2",
            transform = { event -> TryPlaceBetV2Mapper(event as DataEvent) },
        ),
        EventMapper(
            name = "betAcceptedV2",
            transform = { event -> BetAcceptedV2Mapper(event as DataEvent) },
        ),
        EventMapper(
            name = "reOfferShowedV2",
            transform = { event -> ReOfferShowedV2Mapper(event as DataEvent) },
        ),
        EventMapper(
            name = "reOfferAcceptedV2",
            transform = { event -> ReOfferAcceptedV2Mapper(event as DataEvent) },
        ),
        EventMapper(
            name = "reOfferRefusedV2",
            transform = { event -> ReOfferRefusedV2Mapper(event as DataEvent) },
        ),
    )

    /**
     * The getter returns the stored transformers list rather than building a new one on each read.
     */
    override val events: List<EventTransformer>
        get() = transformers

    override fun eventMappers(): List<EventMapper> = mappers
}
