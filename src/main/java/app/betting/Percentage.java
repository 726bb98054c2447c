/*
 * Immutable pair of a selection count and a double percentage, compared and hashed by value.
 */
package app.betting;

public final class Percentage {
   private final int numberOfSelections;
   private final double percentage;

   public Percentage(int numberOfSelections, double percentage) {
      this.numberOfSelections = numberOfSelections;
      this.percentage = percentage;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof Percentage)) {
         return false;
      }
      if(this.numberOfSelections != ((Percentage)other).numberOfSelections) {
         return false;
      }
      // Double.compare, unlike ==, treats NaN as equal to itself and keeps 0.0 and -0.0 apart,
      // which agrees with Double.hashCode.
      return Double.compare(this.percentage, ((Percentage)other).percentage) == 0;
   }

   public final int getNumberOfSelections() {
      return this.numberOfSelections;
   }

   public final double getPercentage() {
      return this.percentage;
   }

   @Override
   public int hashCode() {
      // For example, 2 selections at 0.0 gives 2*31 + Double.hashCode(0.0) = 62 + 0 = 62.
      return Integer.hashCode(this.numberOfSelections) * 0x1F + Double.hashCode(this.percentage);
   }

   @Override
   public String toString() {
      return "Percentage(numberOfSelections=" + this.numberOfSelections + ", percentage=" + this.percentage + ')';
   }
}
