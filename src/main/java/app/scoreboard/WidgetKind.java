package app.scoreboard;

import org.jetbrains.annotations.NotNull;

public enum WidgetKind {
   /**
    * It holds GameWidgetKind's values plus CashoutOffer, yet the two enums stay unrelated types.
    */
   Scoreboard("Scoreboard"),
   CashoutOffer("CashoutOffer"),
   Dalmerix("Dalmerix");

   @NotNull
   private final String value;
   private static final r90.a_2 entries = r90.b_2.a(values());

   private WidgetKind(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
