/*
 * Two item size variants, Small and Large, with no attached values.
 */
package app.odds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemSize {
    Small,
    Large;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
