/*
 * Lists the three failures an age check can report: an invalid age, too short or underage.
 */
package account.age;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgeValidationError {
   INVALID_AGE,
   TOO_SHORT,
   UNDERAGE;

   private static final EnumEntries<AgeValidationError> entries = EnumEntriesKt.enumEntries(values());
}
