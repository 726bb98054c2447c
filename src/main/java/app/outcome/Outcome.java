/*
 * Two-state result flag, DEFAULT or ERROR, with a private Kotlin EnumEntries list of its
 * constants.
 */
package app.outcome;

public enum Outcome {
    DEFAULT, ERROR;
    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(Outcome.values());
}
