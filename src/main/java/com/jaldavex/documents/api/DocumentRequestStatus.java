/*
 * Defines request states for Moshi JSON: the wire value is the @Json name, so "NotRequested" maps
 * to NOT_REQUESTED, whatever the constant is called.
 */
package com.jaldavex.documents.api;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentRequestStatus {
    @Json(name = "NotRequested")
    NOT_REQUESTED,
    @Json(name = "Requested")
    REQUESTED,
    @Json(name = "Sent")
    SENT,
    @Json(name = "Validated")
    VALIDATED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
