/*
 * Five amount formatting choices, with a static EnumEntries list built from values().
 */
package com.jaldavex.sdk.helpers;

public enum AmountFormat {
    AUTO,
    NO_DECIMAL,
    TWO_DECIMALS,
    AUTO_NO_CURRENCY,
    NO_DECIMAL_COMPACT;
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
