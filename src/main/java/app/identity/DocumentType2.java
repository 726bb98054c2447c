/*
 * Enumerates identity and supporting document kinds. Each constant carries the uppercase wire
 * string that Moshi reads and writes through its @Json name, and getValue returns that same
 * string.
 */
package app.identity;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum DocumentType2 {
    @Json(name = "CITIZENCARD") CITIZEN_CARD("CITIZENCARD"),
    @Json(name = "IDENTITYCARD") IDENTITY_CARD("IDENTITYCARD"),
    @Json(name = "PASSPORT") PASSPORT("PASSPORT"),
    @Json(name = "DRIVERLICENCE") DRIVER_LICENCE("DRIVERLICENCE"),
    @Json(name = "RESIDENCEPERMIT") RESIDENCE_PERMIT("RESIDENCEPERMIT"),
    @Json(name = "ATTESTATIONONECI") ONECI_ATTESTATION("ATTESTATIONONECI"),
    @Json(name = "PROOFOFADDRESS") PROOF_OF_ADDRESS("PROOFOFADDRESS"),
    @Json(name = "IBAN") IBAN("IBAN"),
    @Json(name = "OTHER") OTHER("OTHER"),
    @Json(name = "UNDEFINED") UNDEFINED("UNDEFINED");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    DocumentType2(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
