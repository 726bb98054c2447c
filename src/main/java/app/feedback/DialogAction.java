/*
 * Names three dialog actions, Close, Collect and Error, with a private EnumEntries list.
 */
package app.feedback;

public enum DialogAction {
   Close,
   Collect,
   Error;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
