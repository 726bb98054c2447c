package app.scoreboard;

import org.jetbrains.annotations.NotNull;

public enum GameWidgetKind {
   /**
    * The string values equal the constant names. WidgetKind repeats both of them.
    */
   Scoreboard("Scoreboard"),
   Dalmerix("Dalmerix");

   @NotNull
   private final String value;
   private static final r90.a_2 entries = r90.b_2.a(values());

   private GameWidgetKind(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
