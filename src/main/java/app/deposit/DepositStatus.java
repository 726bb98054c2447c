/*
 * Lists four deposit states, with a private Kotlin EnumEntries list built from values().
 */
package app.deposit;

public enum DepositStatus {
   AWAITING_DEPOSIT,
   AWAITING_DOCUMENTS,
   LIMIT_REACHED,
   VALIDATED;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
