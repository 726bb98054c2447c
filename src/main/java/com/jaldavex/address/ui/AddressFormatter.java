/*
 * Builds a one-line postcode-and-city text from an Address, treating a null address or a null part
 * as empty.
 */
package com.jaldavex.address.ui;

import com.jaldavex.core.address.domain.model.Address;

import kotlin.text.StringsKt;

public final class AddressFormatter {
    public static final int $stable = 0;

    public final String formatAddress(Address addressDto) {
        String postcode = addressDto != null ? addressDto.getPostcode() : null;
        if (postcode == null) {
            postcode = "";
        }
        String city = addressDto != null ? addressDto.getCity() : null;
        // The trim removes the joining space when a part is missing: postcode null and city "Lyon"
        // give " Lyon", trimmed to "Lyon"; both null give "".
        return StringsKt.trim((CharSequence) (postcode + " " + (city != null ? city : ""))).toString();
    }
}
