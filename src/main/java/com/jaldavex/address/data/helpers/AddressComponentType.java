/*
 * Maps each address part to the component type string it carries, read through getValue; DISTRICT
 * carries the first-level administrative area string rather than a district name.
 */
package com.jaldavex.address.data.helpers;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressComponentType {
    STREET_NUMBER("street_number"),
    ROUTE("route"),
    DISTRICT("administrative_area_level_1"),
    LOCALITY("locality"),
    POSTAL_CODE("postal_code");


    /**
     * Entry list built from values(), so it keeps declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    AddressComponentType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
