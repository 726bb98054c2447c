/*
 * Declares the navigation entry points of the bets feature: bet details, history, sharing, the My
 * Bets tab and match details. DefaultImpls adds a static helper for the short form of
 * openMatchDetails. That helper calls the full method on whichever navigator it is given.
 */
package com.jaldavex.evtavio;

import android.app.Activity;
import android.content.Context;

import com.jaldavex.sdk.domain.match.MatchPreloadedData;

import share.ShareType;

import java.util.List;

public interface MyBetsNavigator {

    void openBetDetails(Activity activity, long betId);

    void openBetHistory(Context context);

    void openBetShare(Context context, List betId, ShareType sharesType);

    void openMyBetsTab(Activity activity);

    void openMatchDetails(Activity activity,
                          long matchId,
                          Long competitionId,
                          String sportName,
                          String competitionName,
                          MatchPreloadedData preloadedData);

    abstract class DefaultImpls {
        // Opens match details without any of the optional data
        public static void openMatchDetails(MyBetsNavigator navigator, Activity activity, long matchId) {
            navigator.openMatchDetails(activity, matchId, null, null, null, null);
        }
    }

}
