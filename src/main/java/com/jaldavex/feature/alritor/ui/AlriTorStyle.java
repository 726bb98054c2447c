/*
 * Three style constants, with EnumEntries cached once from values().
 */
package com.jaldavex.feature.alritor.ui;

public enum AlriTorStyle {
    NONE,
    SUPER_SUB,
    MULTI_PLUS;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
