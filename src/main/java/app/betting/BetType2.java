/*
 * Lists the kinds of bet: single, multiple, system and an edit-bet kind.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetType2 {
   SINGLE,
   MULTIPLE,
   SYSTEM,
   EDIT_BET;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(BetType2.values());
   }
}
