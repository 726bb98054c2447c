/*
 * Three widget kinds whose getValue string matches the constant name, e.g. CashoutOffer gives
 * "CashoutOffer"; GameWidgetKind has no CashoutOffer.
 */
package app.scoreboard;

import org.jetbrains.annotations.NotNull;

public enum WidgetKind {
   Scoreboard("Scoreboard"),
   CashoutOffer("CashoutOffer"),
   Dalmerix("Dalmerix");

   @NotNull
   private final String value;
   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private WidgetKind(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
