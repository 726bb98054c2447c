package app.match;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * Ordinals follow declaration order: Short is 0 and Long is 1.
 */
public enum DurationType {
   Short,
   Long;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntriesOf(DurationType.values());
   }
}
