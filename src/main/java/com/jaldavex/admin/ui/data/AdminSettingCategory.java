/*
 * Lists the admin setting categories, each with a display title and the name of the choice shown
 * by default; None uses a dash for both.
 */
package com.jaldavex.admin.ui.data;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdminSettingCategory {
    None("-", "-"),
    Theme("Theme", "Auto"),
    Ab("Ab Cases", "Default"),
    FeatureFlip("FeatureFlips", "Auto");


    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String defaultChoiceName;

    @NotNull
    private final String title;

    /**
     * Arguments come title first, then default choice name, the reverse of the order the fields
     * are declared in, so new constants must follow this order.
     */
    AdminSettingCategory(String title, String defaultChoiceName) {
        this.title = title;
        this.defaultChoiceName = defaultChoiceName;
    }

    @NotNull
    public final String getDefaultChoiceName() {
        return this.defaultChoiceName;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
