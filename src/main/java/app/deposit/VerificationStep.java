/*
 * Names four verification steps, with a private EnumEntries list from values().
 */
package app.deposit;

public enum VerificationStep {
   DEPOSIT,
   IDENTITY,
   ADDRESS,
   BANK;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
