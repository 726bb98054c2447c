package app.match;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * Declaration order fixes the ordinals 0, 1 and 2 that ContestantMapper.fromOrdinal matches.
 */
public enum Contestant2 {
   NO_ONE,
   CONTESTANT_1,
   CONTESTANT_2;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntriesOf(Contestant2.values());
   }
}
