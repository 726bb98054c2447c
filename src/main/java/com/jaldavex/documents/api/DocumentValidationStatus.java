/*
 * Defines validation results that Moshi maps through @Json names, so "AlreadyValidated" becomes
 * ALREADY_VALIDATED; only the annotation text must match.
 */
package com.jaldavex.documents.api;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentValidationStatus {
    @Json(name = "Validated")
    VALIDATED,
    @Json(name = "AlreadyValidated")
    ALREADY_VALIDATED,
    @Json(name = "NotValidated")
    NOT_VALIDATED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
