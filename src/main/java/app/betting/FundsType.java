/*
 * Tells whether an amount is freebet funds or real money.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FundsType {
   FREEBET,
   REAL_MONEY;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(FundsType.values());
   }
}
