/*
 * Names the two reasons verification can be blocked: missing documents or a missing activation
 * code.
 */
package account.verification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissingDataReason {
   MISSING_DOCUMENTS,
   MISSING_ACTIVATION_CODE;

   private static final EnumEntries<MissingDataReason> entries = EnumEntriesKt.enumEntries(values());
}
