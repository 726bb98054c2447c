package app.betting;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * Ordinals follow declaration order: FREEBET 0, REAL_MONEY 1.
 */
public enum FundsType {
   FREEBET,
   REAL_MONEY;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntriesOf(FundsType.values());
   }
}
