/*
 * Lists three network error kinds, two sharing names with ConnectionError's constants.
 */
package app.errors;

public enum NetworkError {
   SERVER_NO_CONNECTION,
   LOCALIZATION_RESTRICTED,
   NO_NETWORK;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
