/*
 * Lists the settled outcomes of a bet, with NOT_SET as the unset value.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetResult2 {
   NOT_SET,
   WON,
   LOST,
   CANCELED;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(BetResult2.values());
   }
}
