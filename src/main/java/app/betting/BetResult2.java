package app.betting;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * Ordinals follow declaration order: NOT_SET 0, then WON, LOST, CANCELED.
 */
public enum BetResult2 {
   NOT_SET,
   WON,
   LOST,
   CANCELED;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntriesOf(BetResult2.values());
   }
}
