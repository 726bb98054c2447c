/*
 * Lists admin toggles, each pairing an icon resource id with the label shown next to the switch.
 */
package com.jaldavex.admin.ui.data;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import config.ResourceIds;

public enum AdminSwitch {
    LeakCanary(ResourceIds.leakCanaryIcon, "LeakCanary"),
    Ocr(ResourceIds.ocrIcon, "Disable OCR");


    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Drawable id taken from config.ResourceIds, kept as a plain int.
     */
    private final int switchIcon;

    @NotNull
    private final String switchName;

    /**
     * Icon id comes first, then the label text.
     */
    AdminSwitch(int switchIcon, String switchName) {
        this.switchIcon = switchIcon;
        this.switchName = switchName;
    }

    public final int getSwitchIcon() {
        return this.switchIcon;
    }

    @NotNull
    public final String getSwitchName() {
        return this.switchName;
    }
}
