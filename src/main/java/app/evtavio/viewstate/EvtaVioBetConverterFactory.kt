package app.evtavio.viewstate

import com.jaldavex.feature.evtavio.ui.scoreboard.EvtaVioScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.providers2.StringResolver

/**
 * Holds one n90.a_2 per EvtaVioBetConverter dependency, in the same order as that constructor.
 * Nothing is resolved until get() is called.
 */
class EvtaVioBetConverterFactory(
    private val scoreboardViewStateConverter: n90.a_2<EvtaVioScoreboardViewStateFactory>,
    private val resourceProvider: n90.a_2<StringResolver>,
    private val dateFormatter: n90.a_2<DateFormatUtils>,
    private val featureFlipManager: n90.a_2<FeatureFlipManager>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
    private val betHeaderViewStateConverter: n90.a_2<BetViewStateMapper>,
    private val evtaVioSelectionSuperSubConverter: n90.a_2<SuperSubBannerMapper>,
    private val selectionItemViewStateConverter: n90.a_2<SelectionViewStateConverter>,
    private val evtaVioBaseReportViewStateConverter: n90.a_2<BetReportMapper>,
    private val evtaVioMultipleReportViewStateConverter: n90.a_2<EvtaVioReportViewStateConverter>,
    private val marketViewStateConverter: n90.a_2<DorroTiaMapper2>,
    private val marketBuilderViewStateConverter: n90.a_2<DorroTiaMapper>,
) : n80.c_2<EvtaVioBetConverter> {
    /**
     * Every call resolves all twelve dependencies through their own get() and then builds a new
     * converter, so two calls never return the same EvtaVioBetConverter.
     */
    override fun get(): EvtaVioBetConverter {
        return newInstance(
            scoreboardViewStateConverter.get(),
            resourceProvider.get(),
            dateFormatter.get(),
            featureFlipManager.get(),
            currencyFormatter.get(),
            betHeaderViewStateConverter.get(),
            evtaVioSelectionSuperSubConverter.get(),
            selectionItemViewStateConverter.get(),
            evtaVioBaseReportViewStateConverter.get(),
            evtaVioMultipleReportViewStateConverter.get(),
            marketViewStateConverter.get(),
            marketBuilderViewStateConverter.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method, so Java callers can call it on the class
         * without going through the companion.
         */
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: n90.a_2<EvtaVioScoreboardViewStateFactory>,
            resourceProvider: n90.a_2<StringResolver>,
            dateFormatter: n90.a_2<DateFormatUtils>,
            featureFlipManager: n90.a_2<FeatureFlipManager>,
            currencyFormatter: n90.a_2<CurrencyFormatter>,
            betHeaderViewStateConverter: n90.a_2<BetViewStateMapper>,
            evtaVioSelectionSuperSubConverter: n90.a_2<SuperSubBannerMapper>,
            selectionItemViewStateConverter: n90.a_2<SelectionViewStateConverter>,
            evtaVioBaseReportViewStateConverter: n90.a_2<BetReportMapper>,
            evtaVioMultipleReportViewStateConverter: n90.a_2<EvtaVioReportViewStateConverter>,
            marketViewStateConverter: n90.a_2<DorroTiaMapper2>,
            marketBuilderViewStateConverter: n90.a_2<DorroTiaMapper>,
        ): EvtaVioBetConverterFactory {
            return EvtaVioBetConverterFactory(
                scoreboardViewStateConverter,
                resourceProvider,
                dateFormatter,
                featureFlipManager,
                currencyFormatter,
                betHeaderViewStateConverter,
                evtaVioSelectionSuperSubConverter,
                selectionItemViewStateConverter,
                evtaVioBaseReportViewStateConverter,
                evtaVioMultipleReportViewStateConverter,
                marketViewStateConverter,
                marketBuilderViewStateConverter
            )
        }

        /**
         * Builds the converter directly from already resolved dependencies. get() uses this same
         * path, so both ways of building a converter stay in step.
         */
        fun newInstance(
            scoreboardViewStateConverter: EvtaVioScoreboardViewStateFactory,
            resourceProvider: StringResolver,
            dateFormatter: DateFormatUtils,
            featureFlipManager: FeatureFlipManager,
            currencyFormatter: CurrencyFormatter,
            betHeaderViewStateConverter: BetViewStateMapper,
            evtaVioSelectionSuperSubConverter: SuperSubBannerMapper,
            selectionItemViewStateConverter: SelectionViewStateConverter,
            evtaVioBaseReportViewStateConverter: BetReportMapper,
            evtaVioMultipleReportViewStateConverter: EvtaVioReportViewStateConverter,
            marketViewStateConverter: DorroTiaMapper2,
            marketBuilderViewStateConverter: DorroTiaMapper,
        ): EvtaVioBetConverter {
            // The arguments are passed by position, so their order must match the
            // EvtaVioBetConverter constructor exactly. Reordering parameters there means reordering
            // them here and in get().
            return EvtaVioBetConverter(
                scoreboardViewStateConverter,
                resourceProvider,
                dateFormatter,
                featureFlipManager,
                currencyFormatter,
                betHeaderViewStateConverter,
                evtaVioSelectionSuperSubConverter,
                selectionItemViewStateConverter,
                evtaVioBaseReportViewStateConverter,
                evtaVioMultipleReportViewStateConverter,
                marketViewStateConverter,
                marketBuilderViewStateConverter
            )
        }
    }
}
