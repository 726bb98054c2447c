/*
 * Builds the view state for the super-sub banner from a selection that may be null. A null
 * selection gives a hidden state with no title and no banner specs. A present selection gives a
 * visible floating informative banner whose title string depends on the selection's status. Only
 * the ongoing case needs the selection's level, which toMinutes turns into a minute count passed
 * as the title's one argument.
 */
package com.jaldavex.feature.evtavio.ui.supersub;

import com.jaldavex.tactics.banners.BannerPlacement;
import com.jaldavex.tactics.banners.BannerSpecs;
import com.jaldavex.tactics.banners.BannerType;
import com.jaldavex.tactics.banners.LeftIconType;

import config.ResourceIds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.bet.report.SuperSubSelection;
import app.bet.report.SupersubLevel;

import sg.R2;

import state.StringResource;

public final class SuperSubBannerMapper {
    /**
     * Gives each of the four levels its minute mark. A level with no branch here throws, so a new
     * level constant needs a case before an ongoing selection at that level can be mapped.
     */
    private final int toMinutes(SupersubLevel level) {
        switch (level) {
            case SUPERSUB_45:
                return 45;
            case SUPERSUB_60:
                return 60;
            case SUPERSUB_75:
                return 75;
            case SUPERSUB_90:
                return 90;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final MyBetsSelectionSuperSubViewState toState(SuperSubSelection selection) {
        if (selection != null) {
            StringResource.Singular title;
            switch (selection.getStatus()) {
                case ONGOING:
                    // Example: an ongoing selection at SUPERSUB_60 gives the ongoing string with
                    // argument list [60]. The win and lose strings below take empty argument
                    // lists.
                    title = new StringResource.Singular(R2.super_sub_my_bets_level_ongoing, CollectionsKt.listOf(this.toMinutes(selection.getMode())));
                    break;
                case LOSE:
                    title = new StringResource.Singular(R2.super_sub_lose, CollectionsKt.emptyList());
                    break;
                case WIN:
                    title = new StringResource.Singular(R2.super_sub_win, CollectionsKt.emptyList());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return new MyBetsSelectionSuperSubViewState(
                true,
                title,
                new BannerSpecs(BannerPlacement.FLOATING, BannerType.INFORMATIVE, new LeftIconType.Icon(ResourceIds.C2, false))
            );
        } else {
            // The hidden state sets both title and specs to null, so readers get nulls here, not
            // an empty banner.
            return new MyBetsSelectionSuperSubViewState(false, null, null);
        }
    }
}
