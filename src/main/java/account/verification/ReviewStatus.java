/*
 * The three review states a submission can be in: pending, validated or declined.
 */
package account.verification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewStatus {
   PENDING,
   VALIDATED,
   DECLINED;

   private static final EnumEntries<ReviewStatus> entries = EnumEntriesKt.enumEntries(values());
}
