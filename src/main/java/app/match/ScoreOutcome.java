/*
 * Three-way result with NONE as the neutral value, then MISSED and SCORED.
 */
package app.match;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScoreOutcome {
   NONE,
   MISSED,
   SCORED;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(ScoreOutcome.values());
   }
}
