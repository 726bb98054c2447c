/*
 * Two game widget kinds, each carrying a string equal to its constant name; WidgetKind has the
 * same two plus CashoutOffer.
 */
package app.scoreboard;

import org.jetbrains.annotations.NotNull;

public enum GameWidgetKind {
   Scoreboard("Scoreboard"),
   Dalmerix("Dalmerix");

   @NotNull
   private final String value;
   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private GameWidgetKind(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
