/*
 * Declares the navigation requests callers can make, each taking an Android Activity or Context
 * plus the ids, names or URL the destination needs, and leaves how each destination opens to the
 * implementation. The nested helper gives goToMatchDetails Kotlin-style default arguments: it
 * nulls the chosen optional arguments, then calls the given implementation once.
 */
package com.jaldavex.offer.popular.ui;

import android.app.Activity;
import android.content.Context;

import com.jaldavex.sdk.domain.match.MatchPreloadedData;
import com.jaldavex.sport.domain.models.PinnedCompetition;

import java.util.List;

public interface PopularNavigation {
   void goToSports(Activity activity);

   void goToEvent(Activity activity, long eventId);

   void goToPinnedCompetition(Activity activity, PinnedCompetition pinnedCompetition);

   void goToLiveOffer(Activity activity);

   void goToBetHistory(Context context);

   void goToCompetition(Activity activity, String sportId, String competitionName, List<PinnedCompetition> pinnedCompetitions);

   void goToMarket(Context context, long marketId);

   void goToPromotions(Context context);

   void goToMatchDetails(Activity activity, long matchId, Long marketId, String origin, String tabName, MatchPreloadedData preloadedData);

   void goToTeam(Activity activity, String teamId);

   void goToWebPage(Context context, String url, String title);

   public abstract static class PopularNavigationDefaults {
      // Kotlin default arguments: each set bit in mask replaces the matching argument with null.
      public static void goToMatchDetailsDefault(PopularNavigation navigation, Activity activity, long matchId, Long marketId, String origin, String tabName, MatchPreloadedData preloadedData, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToMatchDetails");
         }
         // Only bits 4, 8, 0x10 and 0x20 are checked, so activity and matchId always pass through
         // unchanged. For example, mask 0x0C nulls marketId and origin but keeps tabName and
         // preloadedData.
         navigation.goToMatchDetails(activity, matchId, (mask & 4) != 0 ? null : marketId, (mask & 8) != 0 ? null : origin, (mask & 0x10) != 0 ? null : tabName, (mask & 0x20) != 0 ? null : preloadedData);
      }
   }
}
