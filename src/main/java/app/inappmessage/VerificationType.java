/*
 * Three verification kinds, with an entries list built once from values().
 */
package app.inappmessage;

public enum VerificationType {
    IDENTITY,
    ADDRESS,
    BANKACCOUNT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
