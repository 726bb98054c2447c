/*
 * Declares one injection method per offer screen type, so a screen passes itself to the method
 * matching its own class and gets its dependencies filled. Every method has a distinct name, so
 * each screen's entry point is found by name rather than by overload resolution. An implementation
 * of this interface is what OfferComponentProvider hands out. Targets span fragments, activities,
 * container views and dialog fragments from the offer feature packages.
 */
package app.injection;

import com.jaldavex.offer.allbets.ui.AllBetsFragment;
import com.jaldavex.offer.banner.ui.bannertooltip.BannerTooltipActivity;
import com.jaldavex.offer.banner.ui.bannertooltip.BonusBannerTooltipActivity;
import com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogFragment;
import com.jaldavex.offer.competition.ui.alloffer.AllOfferSportFragment;
import com.jaldavex.offer.competition.ui.pinnedcompetition.PinnedCompetitionsFragment;
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFragment;
import com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionEventsFilterFragment;
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragment;
import com.jaldavex.offer.match.ui.MatchFragment;
import com.jaldavex.offer.match.ui.streaming.StreamAndBetContainer;
import com.jaldavex.offer.match.ui.streaming.StreamingContainerView;
import com.jaldavex.offer.popular.ui.PopularBetsFragment;
import com.jaldavex.offer.sports.ui.SportsFragment;
import com.jaldavex.offer.sports.ui.details.SportDetailsFragment;
import com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogFragment;
import com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogFragment;
import com.jaldavex.offer.tooltip.ui.suspendedodds.SuspendedOddsInfoDialogFragment;

public interface OfferViewInjector {
    void injectAllBets(AllBetsFragment context);
    void injectAllOfferSport(AllOfferSportFragment context);
    /**
     * Banner tooltips are activities, unlike most other targets here, which are fragments.
     */
    void injectBannerTooltip(BannerTooltipActivity context);
    void injectBonusBannerTooltip(BonusBannerTooltipActivity context);
    void injectMatch(MatchFragment context);
    void injectCompetition(CompetitionFragment context);
    void injectPinnedCompetitions(PinnedCompetitionsFragment context);
    void injectSports(SportsFragment context);
    void injectSportDetails(SportDetailsFragment context);
    /**
     * Streaming targets are container views rather than fragments; StreamAndBetContainer has its
     * own method further down.
     */
    void injectStreamingContainer(StreamingContainerView context);
    /**
     * The dialog fragment targets are the three info dialogs and the no-tax banner tooltip dialog.
     */
    void injectMultiplusInfoDialog(MultiplusInfoDialogFragment context);
    void injectSuspendedOddsInfoDialog(SuspendedOddsInfoDialogFragment context);
    void injectStreamAndBetContainer(StreamAndBetContainer context);
    void injectMarketTypeInfoDialog(MarketTypeInfoDialogFragment context);
    void injectCompetitionEventsFilter(CompetitionEventsFilterFragment context);
    void injectPopularBets(PopularBetsFragment context);
    void injectNoTaxBannerTooltipDialog(NoTaxBannerTooltipDialogFragment context);
    void injectCompetitionOutright(CompetitionOutrightFragment context);
}
