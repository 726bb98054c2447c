/*
 * Two ranking modes, each carrying a string equal to its constant name, read through getValue,
 * plus a private EnumEntries list.
 */
package app.ranking;

import org.jetbrains.annotations.NotNull;

public enum RankingMode {
   Match("Match"),
   Stage("Stage");

   @NotNull
   private final String value;
   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private RankingMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
