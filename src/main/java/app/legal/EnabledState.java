/*
 * Three states map to the fixed ints 0, 1 and 2 in declaration order, and getValue returns them.
 */
package app.legal;

public enum EnabledState {
    ENABLED(0),
    ENABLED_FIXED(1),
    FORCED(2);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    EnabledState(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
