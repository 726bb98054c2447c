/*
 * Event states, each carrying a string identical to its constant name; getValue returns that
 * string, so renaming a constant leaves its value unchanged.
 */
package app.match;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum EventState {
   Running("Running"),
   Started("Started"),
   Ended("Ended"),
   Suspended("Suspended");

   private static final EnumEntries entries;
   @NotNull
   private final String value;

   static {
      entries = EnumEntriesKt.enumEntries(EventState.values());
   }

   private EventState(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
