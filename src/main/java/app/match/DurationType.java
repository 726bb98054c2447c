/*
 * Two-value choice between a short and a long duration.
 */
package app.match;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DurationType {
   Short,
   Long;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(DurationType.values());
   }
}
