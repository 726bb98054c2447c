package app.betting;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * StatusMapper returns NONE for any code other than 1, 2 or 3.
 */
public enum SelectionStatus {
   NONE,
   VALID,
   SUSPENDED,
   CLOSED;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntriesOf(SelectionStatus.values());
   }
}
