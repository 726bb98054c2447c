package app.galsavex.rox

import analytics6.EventMapper
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

/**
 * Registers every betting-slip event name with the function that builds its RoxEvent. Both lists
 * are built once per instance, and the two accessors return those same lists.
 */
class JalvedorRoxEvents : RoxAnalytics {
    /**
     * These mappers take a plain Event. Each string key is the registered event name, so renaming
     * it or changing its case registers a different name.
     */
    private val transformers: List<EventTransformer> = listOf(
        EventTransformer("allBetsRemovedV2", AllBetsRemovedV2Mapper),
        EventTransformer("betAddedV2", BetAddedV2Mapper),
        EventTransformer("betRemovedV2", BetRemovedV2Mapper),
        EventTransformer("betFasterAccepted", BetFasterAcceptedMapper),
        EventTransformer("betFasterRefused", BetFasterRefusedMapper),
        EventTransformer("keepMySelectionsV2", KeepMySelectionsV2Mapper),
        EventTransformer("recapCloseCtaV2", RecapCloseCtaV2Mapper),
        EventTransformer("pelmeVoOpenGalsaVex", PelmeVoOpenGalsaVexMapper),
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
     * These mappers take a DataEvent, so they go here and not in transformers.
     */
    private val mappers: List<EventMapper> = listOf(
        EventMapper(
            category = "tryPlaceBetV2",
            mapper = TryPlaceBetV2Mapper,
        ),
        EventMapper(
            category = "betAcceptedV2",
            mapper = BetAcceptedV2Mapper,
        ),
        EventMapper(
            category = "reOfferShowedV2",
            mapper = ReOfferShowedV2Mapper,
        ),
        EventMapper(
            category = "reOfferAcceptedV2",
            mapper = ReOfferAcceptedV2Mapper,
        ),
        EventMapper(
            category = "reOfferRefusedV2",
            mapper = ReOfferRefusedV2Mapper,
        ),
    )

    override fun eventTransformers(): List<EventTransformer> = transformers

    override fun eventMappers(): List<EventMapper> = mappers
}
