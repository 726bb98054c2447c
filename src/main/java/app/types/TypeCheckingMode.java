/*
 * Three capture status values that ShareButtonViewState returns from captureStatus and accepts in
 * captureFromArguments.
 */
package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeCheckingMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    private static final EnumEntries registry = EnumEntriesKt.enumEntries(values());
}
