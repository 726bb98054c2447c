/*
 * The kinds of verification that are told apart: identity, address and bank.
 */
package account.verification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationType {
   IDENTITY,
   ADDRESS,
   BANK;

   private static final EnumEntries<VerificationType> entries = EnumEntriesKt.enumEntries(values());
}
