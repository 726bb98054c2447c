/*
 * Enumerates bet errors, each carrying a numeric code read through getCode.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetError {
   /**
    * Codes are not contiguous (1, 5 and 6 are unused), so a constant's ordinal and its code
    * differ.
    */
   UNKNOWN(0),
   NOT_COMBINABLE_SELECTION(2),
   NON_COMPATIBLE_SELECTIONS(3),
   ALL_SELECTIONS_SUSPENDED(4),
   MAX_SELECTIONS_ALLOWED(7),
   EDIT_BET_ODDS_TOO_LOW(8),
   SUPER_SUB_NOT_ELIGIBLE(9);

   private static final EnumEntries entries;
   private final int code;

   static {
      entries = EnumEntriesKt.enumEntries(BetError.values());
   }

   private BetError(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
