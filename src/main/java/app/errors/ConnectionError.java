/*
 * Lists three connection error kinds plus NONE, with a private EnumEntries list.
 */
package app.errors;

public enum ConnectionError {
   SERVER_TOO_MANY_REQUESTS,
   SERVER_NO_CONNECTION,
   LOCALIZATION_RESTRICTED,
   NONE;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
