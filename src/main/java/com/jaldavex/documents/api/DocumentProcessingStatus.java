/*
 * Defines processing states that Moshi reads and writes by their @Json names, so "Pending" maps to
 * PENDING. Renaming a constant leaves the JSON unchanged.
 */
package com.jaldavex.documents.api;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentProcessingStatus {
    @Json(name = "Pending")
    PENDING,
    @Json(name = "Processing")
    PROCESSING,
    @Json(name = "Validated")
    VALIDATED,
    @Json(name = "Expired")
    EXPIRED,
    @Json(name = "Refused")
    REFUSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
