/*
 * Defines system bet templates, each pairing a display label, a system code, the fold sizes it
 * combines and a fixed count of bets. The count is stored, not computed, and for every constant it
 * equals the sum of the ways to choose each listed fold size from the selection count. That
 * selection count is the second number in "n/m" labels and the largest fold size for the named
 * templates.
 */
package app.betting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum BetTemplate {
   TEMPLATE_2_3("2/3", "System2", new int[]{2}, 3),
   TEMPLATE_2_4("2/4", "System2", new int[]{2}, 6),
   TEMPLATE_3_4("3/4", "System3", new int[]{3}, 4),
   TEMPLATE_2_5("2/5", "System2", new int[]{2}, 10),
   /**
    * 3 of 5 selections gives 5·4·3/6 = 10 bets.
    */
   TEMPLATE_3_5("3/5", "System3", new int[]{3}, 10),
   TEMPLATE_4_5("4/5", "System4", new int[]{4}, 5),
   TEMPLATE_2_6("2/6", "System2", new int[]{2}, 15),
   TEMPLATE_3_6("3/6", "System3", new int[]{3}, 20),
   TEMPLATE_4_6("4/6", "System4", new int[]{4}, 15),
   TEMPLATE_5_6("5/6", "System5", new int[]{5}, 6),
   TEMPLATE_2_7("2/7", "System2", new int[]{2}, 21),
   TEMPLATE_3_7("3/7", "System3", new int[]{3}, 35),
   TEMPLATE_4_7("4/7", "System4", new int[]{4}, 35),
   TEMPLATE_5_7("5/7", "System5", new int[]{5}, 21),
   TEMPLATE_6_7("6/7", "System6", new int[]{6}, 7),
   TEMPLATE_2_8("2/8", "System2", new int[]{2}, 28),
   TEMPLATE_3_8("3/8", "System3", new int[]{3}, 56),
   TEMPLATE_4_8("4/8", "System4", new int[]{4}, 70),
   TEMPLATE_5_8("5/8", "System5", new int[]{5}, 56),
   TEMPLATE_6_8("6/8", "System6", new int[]{6}, 28),
   TEMPLATE_7_8("7/8", "System7", new int[]{7}, 8),
   /**
    * Over 3 selections, 3 pairs plus 1 triple gives 4 bets.
    */
   TEMPLATE_TRIXIE("Trixie", "System23", new int[]{2, 3}, 4),
   TEMPLATE_PATENT("Patent", "System13", new int[]{1, 2, 3}, 7),
   TEMPLATE_YANKEE("Yankee", "System24", new int[]{2, 3, 4}, 11),
   TEMPLATE_LUCKY_15("Lucky 15", "System14", new int[]{1, 2, 3, 4}, 15),
   TEMPLATE_CANADIAN("Canadian", "System25", new int[]{2, 3, 4, 5}, 26),
   TEMPLATE_LUCKY_31("Lucky 31", "System15", new int[]{1, 2, 3, 4, 5}, 31),
   TEMPLATE_HEINZ("Heinz", "System26", new int[]{2, 3, 4, 5, 6}, 57),
   TEMPLATE_LUCKY_63("Lucky 63", "System16", new int[]{1, 2, 3, 4, 5, 6}, 63),
   TEMPLATE_SUPER_HEINZ("Super Heinz", "System27", new int[]{2, 3, 4, 5, 6, 7}, 120),
   /**
    * Every fold from 2 to 8 over 8 selections is 2^8 minus the 1 empty and 8 single choices, which
    * gives 247.
    */
   TEMPLATE_GOLIATH("Goliath", "System28", new int[]{2, 3, 4, 5, 6, 7, 8}, 247);

   private static final EnumEntries entries;
   @NotNull
   private final String code;
   /**
    * Holds one entry for a plain "n/m" template and several for a named template, which combines
    * folds of each listed size.
    */
   @NotNull
   private final int[] foldNumberPossibilities;
   /**
    * This count is never derived from the folds at runtime, so editing a fold list requires
    * updating it by hand.
    */
   private final int numberOfBet;
   @NotNull
   private final String value;

   static {
      entries = EnumEntriesKt.enumEntries(BetTemplate.values());
   }

   /**
    * Arguments arrive as label, code, folds and count, the same order the constants list them,
    * which differs from field order.
    */
   private BetTemplate(String value, String code, int[] foldNumberPossibilities, int numberOfBet) {
      this.value = value;
      this.code = code;
      this.foldNumberPossibilities = foldNumberPossibilities;
      this.numberOfBet = numberOfBet;
   }

   public final String getCode() {
      return this.code;
   }

   public final int[] getFoldNumberPossibilities() {
      return this.foldNumberPossibilities;
   }

   public final int getNumberOfBet() {
      return this.numberOfBet;
   }

   public final String getValue() {
      return this.value;
   }
}
