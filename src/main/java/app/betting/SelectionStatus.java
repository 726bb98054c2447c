/*
 * States a selection can be in; StatusMapper returns NONE for any unrecognised code.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionStatus {
   NONE,
   VALID,
   SUSPENDED,
   CLOSED;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(SelectionStatus.values());
   }
}
