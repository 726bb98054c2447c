package app.deposit;

/**
 * Declaration order fixes ordinal(), so reordering changes ordinal values and compareTo results.
 */
public enum DepositStatus {
   AWAITING_DEPOSIT,
   AWAITING_DOCUMENTS,
   LIMIT_REACHED,
   VALIDATED;

   private static final r90.a_2 entries = r90.b_2.a(values());
}
