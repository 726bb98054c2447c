/*
 * Immutable value holding a minimum selection count and two boolean flags. equals, hashCode and
 * toString all use the same three fields, so instances with equal fields are interchangeable as
 * map keys.
 */
package app.betting;

public final class NoTaxOnStakeSettings {
   private final boolean applyOnSystem;
   private final boolean includeFreebet;
   private final int minimumSelectionCount;

   /**
    * The parameter order is count, applyOnSystem, then includeFreebet, which matches the order
    * toString prints them in.
    */
   public NoTaxOnStakeSettings(int minimumSelectionCount, boolean applyOnSystem, boolean includeFreebet) {
      this.minimumSelectionCount = minimumSelectionCount;
      this.applyOnSystem = applyOnSystem;
      this.includeFreebet = includeFreebet;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof NoTaxOnStakeSettings)) {
         return false;
      }
      // The fields are compared in the same order hashCode folds them in, and the check stops at
      // the first difference.
      if(this.minimumSelectionCount != ((NoTaxOnStakeSettings)other).minimumSelectionCount) {
         return false;
      }
      if(this.applyOnSystem != ((NoTaxOnStakeSettings)other).applyOnSystem) {
         return false;
      }
      return this.includeFreebet == ((NoTaxOnStakeSettings)other).includeFreebet;
   }

   public final boolean getApplyOnSystem() {
      return this.applyOnSystem;
   }

   public final boolean getIncludeFreebet() {
      return this.includeFreebet;
   }

   public final int getMinimumSelectionCount() {
      return this.minimumSelectionCount;
   }

   @Override
   public int hashCode() {
      // Each field folds in with a multiplier of 31. For example, count 3 with applyOnSystem true
      // and includeFreebet false gives (3*31+1)*31+0 = 2914.
      return (Integer.hashCode(this.minimumSelectionCount) * 0x1F + (this.applyOnSystem ? 1 : 0)) * 0x1F + (this.includeFreebet ? 1 : 0);
   }

   @Override
   public String toString() {
      return "NoTaxOnStakeSettings(minimumSelectionCount=" + this.minimumSelectionCount + ", applyOnSystem=" + this.applyOnSystem + ", includeFreebet=" + this.includeFreebet + ')';
   }
}
