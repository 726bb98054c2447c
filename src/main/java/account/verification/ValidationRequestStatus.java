/*
 * Four request states, declared in the order not requested, requested, sent, validated, which
 * their ordinals follow.
 */
package account.verification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationRequestStatus {
   NOT_REQUESTED,
   REQUESTED,
   SENT,
   VALIDATED;

   private static final EnumEntries<ValidationRequestStatus> entries = EnumEntriesKt.enumEntries(values());
}
