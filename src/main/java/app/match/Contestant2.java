/*
 * Identifies a contestant side, with NO_ONE for neither; ContestantMapper maps ordinals onto
 * these.
 */
package app.match;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Contestant2 {
   NO_ONE,
   CONTESTANT_1,
   CONTESTANT_2;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(Contestant2.values());
   }
}
